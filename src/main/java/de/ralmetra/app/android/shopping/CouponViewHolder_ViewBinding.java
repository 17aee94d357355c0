/*
 * Connects a CouponViewHolder to its row views. The constructor looks up each view field by its
 * layout id and checks both presence and type. It also sends clicks anywhere on the row to the
 * holder's onClick. unbind reverses this by clearing the fields and the listener, and it may run
 * only once.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponViewHolder_ViewBinding implements Unbinder {
  private CouponViewHolder target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View sourceView;

  @UiThread
  public CouponViewHolder_ViewBinding(final CouponViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not of the
    // given class; the field name string appears in that error.
    target.brandLabel = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_brand, "field 'brandLabel'"), R.id.shopping_list_position_brand, "field 'brandLabel'", TextView.class);
    target.couponIcon = Utils.findRequiredView(source, R.id.coupon_icon, "field 'couponIcon'");
    target.positionImageText = Utils.castView(Utils.findRequiredView(source, R.id.position_image_text, "field 'positionImageText'"), R.id.position_image_text, "field 'positionImageText'", TextView.class);
    target.productImage = Utils.castView(Utils.findRequiredView(source, R.id.position_image, "field 'productImage'"), R.id.position_image, "field 'productImage'", ImageView.class);
    target.quantityPicker = Utils.findRequiredView(source, R.id.shopping_list_position_quantity_picker, "field 'quantityPicker'");
    target.subText1 = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_sub_text1, "field 'subText1'"), R.id.shopping_list_position_sub_text1, "field 'subText1'", TextView.class);
    target.subText2 = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_sub_text2, "field 'subText2'"), R.id.shopping_list_position_sub_text2, "field 'subText2'", TextView.class);
    target.subTextsContainer = Utils.findRequiredView(source, R.id.shopping_list_position_sub_texts_container, "field 'subTextsContainer'");
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_title, "field 'title'"), R.id.shopping_list_position_title, "field 'title'", TextView.class);
    // The source is the row root, so the listener covers the whole row rather than one child view.
    view = source;
    sourceView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, which keeps
    // a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponViewHolder target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLabel = null;
    target.couponIcon = null;
    target.positionImageText = null;
    target.productImage = null;
    target.quantityPicker = null;
    target.subText1 = null;
    target.subText2 = null;
    target.subTextsContainer = null;
    target.title = null;

    // Removing the listener stops the row from calling into the cleared holder.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
