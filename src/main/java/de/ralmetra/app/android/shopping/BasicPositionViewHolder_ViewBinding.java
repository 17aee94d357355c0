/*
 * Butter Knife binding that finds the holder's fifteen views by id under the source view and
 * assigns them to its package-private fields. TextView, ImageView and ViewGroup fields are cast,
 * while fields typed as plain View are assigned without a cast. A missing id or a wrong type
 * throws during construction, so the layout must contain every one of these views. unbind sets all
 * fifteen fields back to null and detaches from the holder; it can be called only once.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BasicPositionViewHolder_ViewBinding implements Unbinder {
  private BasicPositionViewHolder target;

  @UiThread
  public BasicPositionViewHolder_ViewBinding(BasicPositionViewHolder target, View source) {
    this.target = target;

    target.brandLabel = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_brand, "field 'brandLabel'"), R.id.shopping_list_position_brand, "field 'brandLabel'", TextView.class);
    // The container is typed as View, so findRequiredView alone is enough and no cast is checked.
    target.container = Utils.findRequiredView(source, R.id.shopping_list_position_container, "field 'container'");
    target.eegImageView = Utils.castView(Utils.findRequiredView(source, R.id.eeg_image, "field 'eegImageView'"), R.id.eeg_image, "field 'eegImageView'", ImageView.class);
    target.inNextPromotionLabel = Utils.findRequiredView(source, R.id.in_next_promotion_label, "field 'inNextPromotionLabel'");
    target.inPromotionLabel = Utils.findRequiredView(source, R.id.in_promotion_label, "field 'inPromotionLabel'");
    target.plus = Utils.findRequiredView(source, R.id.plus, "field 'plus'");
    target.positionImageText = Utils.castView(Utils.findRequiredView(source, R.id.position_image_text, "field 'positionImageText'"), R.id.position_image_text, "field 'positionImageText'", TextView.class);
    target.productImage = Utils.castView(Utils.findRequiredView(source, R.id.position_image, "field 'productImage'"), R.id.position_image, "field 'productImage'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_quantity, "field 'quantity'"), R.id.shopping_list_position_quantity, "field 'quantity'", TextView.class);
    // Bound here as a plain View, while QuantityPickerBinder binds the same id as a NumberPicker.
    target.quantityPicker = Utils.findRequiredView(source, R.id.shopping_list_position_quantity_picker, "field 'quantityPicker'");
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.subText1 = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_sub_text1, "field 'subText1'"), R.id.shopping_list_position_sub_text1, "field 'subText1'", TextView.class);
    target.subText2 = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_sub_text2, "field 'subText2'"), R.id.shopping_list_position_sub_text2, "field 'subText2'", TextView.class);
    target.subTextsContainer = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_sub_texts_container, "field 'subTextsContainer'"), R.id.shopping_list_position_sub_texts_container, "field 'subTextsContainer'", ViewGroup.class);
    // Bound by the title id as found at binding time; the holder's constructor may change that id
    // afterwards.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_title, "field 'title'"), R.id.shopping_list_position_title, "field 'title'", TextView.class);
  }

  /**
   * After this call every view field is null, so the holder must not touch its views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicPositionViewHolder target = this.target;
    // Throws on a second call, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the holder before clearing the fields.
    this.target = null;

    target.brandLabel = null;
    target.container = null;
    target.eegImageView = null;
    target.inNextPromotionLabel = null;
    target.inPromotionLabel = null;
    target.plus = null;
    target.positionImageText = null;
    target.productImage = null;
    target.quantity = null;
    target.quantityPicker = null;
    target.selected = null;
    target.subText1 = null;
    target.subText2 = null;
    target.subTextsContainer = null;
    target.title = null;
  }
}
