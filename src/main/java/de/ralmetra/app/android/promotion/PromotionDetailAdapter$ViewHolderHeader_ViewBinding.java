/*
 * Binds a PromotionDetailAdapter.ViewHolderHeader to the header layout. Each field is looked up by
 * id, cast to its declared type where it is not a plain View, and stored in the holder. Two of the
 * views also get click listeners that call the holder's shopping-list and brand-link methods. The
 * binding keeps its own references to those two views, so unbind can detach their listeners after
 * nulling every field; unbind works once, and a second call throws.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.wallet.Gallery;

public class PromotionDetailAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private PromotionDetailAdapter.ViewHolderHeader target;

  /**
   * Kept apart from the holder's fields so unbind can still reach the button and remove its click
   * listener after addToShoppingListButton has been nulled.
   */
  private View addToShoppingListView;

  /**
   * Same role for the brand link, whose holder field moreAboutText is nulled before its listener
   * is removed.
   */
  private View moreAboutView;

  @UiThread
  public PromotionDetailAdapter$ViewHolderHeader_ViewBinding(
      final PromotionDetailAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method; findRequiredView puts it in the
    // exception it throws when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.add_to_shopping_list_button, "field 'addToShoppingListButton' and method 'onAddToShoppingListButtonClicked'");
    target.addToShoppingListButton = view;
    addToShoppingListView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one before
    // calling doClick; the final target parameter lets this anonymous listener call the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToShoppingListButtonClicked();
      }
    });
    target.addToShoppingListIcon = Utils.castView(Utils.findRequiredView(source, R.id.add_to_shopping_list_icon, "field 'addToShoppingListIcon'"), R.id.add_to_shopping_list_icon, "field 'addToShoppingListIcon'", ImageView.class);
    target.addToShoppingListText = Utils.castView(Utils.findRequiredView(source, R.id.add_to_shopping_list_text, "field 'addToShoppingListText'"), R.id.add_to_shopping_list_text, "field 'addToShoppingListText'", TextView.class);
    target.basicPrice = Utils.castView(Utils.findRequiredView(source, R.id.basic_price, "field 'basicPrice'"), R.id.basic_price, "field 'basicPrice'", TextView.class);
    target.brandImageView = Utils.castView(Utils.findRequiredView(source, R.id.brandlogo, "field 'brandImageView'"), R.id.brandlogo, "field 'brandImageView'", ImageView.class);
    target.brandText = Utils.castView(Utils.findRequiredView(source, R.id.brandtext, "field 'brandText'"), R.id.brandtext, "field 'brandText'", TextView.class);
    target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'descriptionTextView'"), R.id.description, "field 'descriptionTextView'", TextView.class);
    target.eegImageView = Utils.castView(Utils.findRequiredView(source, R.id.eeg_image, "field 'eegImageView'"), R.id.eeg_image, "field 'eegImageView'", ImageView.class);
    target.gallery = Utils.castView(Utils.findRequiredView(source, R.id.image_gallery, "field 'gallery'"), R.id.image_gallery, "field 'gallery'", Gallery.class);
    // The label is used only as a View, so no cast is needed; the same holds for
    // superSparTippLabel.
    target.inNextPromotionLabel = Utils.findRequiredView(source, R.id.in_next_promotion_label, "field 'inNextPromotionLabel'");
    target.inNextPromotionLabelText = Utils.castView(Utils.findRequiredView(source, R.id.in_next_promotion_label_text, "field 'inNextPromotionLabelText'"), R.id.in_next_promotion_label_text, "field 'inNextPromotionLabelText'", TextView.class);
    // One view serves both as the moreAboutText field, cast to TextView, and as the click source
    // for clickOnMoreAboutBrand.
    view = Utils.findRequiredView(source, R.id.more_about_brand, "field 'moreAboutText' and method 'clickOnMoreAboutBrand'");
    target.moreAboutText = Utils.castView(view, R.id.more_about_brand, "field 'moreAboutText'", TextView.class);
    moreAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnMoreAboutBrand();
      }
    });
    target.priceBeforeContainer = Utils.castView(Utils.findRequiredView(source, R.id.sale_price_before_container, "field 'priceBeforeContainer'"), R.id.sale_price_before_container, "field 'priceBeforeContainer'", ViewGroup.class);
    target.priceContainer = Utils.castView(Utils.findRequiredView(source, R.id.price_container, "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    target.ratingView = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'ratingView'"), R.id.rating, "field 'ratingView'", RatingView.class);
    target.salePriceContainer = Utils.castView(Utils.findRequiredView(source, R.id.sale_price_container, "field 'salePriceContainer'"), R.id.sale_price_container, "field 'salePriceContainer'", ViewGroup.class);
    target.sizeTextView = Utils.castView(Utils.findRequiredView(source, R.id.size, "field 'sizeTextView'"), R.id.size, "field 'sizeTextView'", TextView.class);
    target.superSparTippLabel = Utils.findRequiredView(source, R.id.super_spar_tipp_label, "field 'superSparTippLabel'");
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailAdapter.ViewHolderHeader target = this.target;
    // A second unbind throws here, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Each of the 19 fields set in the constructor is nulled here.
    target.addToShoppingListButton = null;
    target.addToShoppingListIcon = null;
    target.addToShoppingListText = null;
    target.basicPrice = null;
    target.brandImageView = null;
    target.brandText = null;
    target.descriptionTextView = null;
    target.eegImageView = null;
    target.gallery = null;
    target.inNextPromotionLabel = null;
    target.inNextPromotionLabelText = null;
    target.moreAboutText = null;
    target.priceBeforeContainer = null;
    target.priceContainer = null;
    target.ratingView = null;
    target.salePriceContainer = null;
    target.sizeTextView = null;
    target.superSparTippLabel = null;
    target.titleTextView = null;

    // Removing the listeners ends the link from these views back to the holder through the target
    // captured by the anonymous listeners.
    addToShoppingListView.setOnClickListener(null);
    addToShoppingListView = null;
    moreAboutView.setOnClickListener(null);
    moreAboutView = null;
  }
}
