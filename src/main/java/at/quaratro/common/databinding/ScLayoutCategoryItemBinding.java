/*
 * Exposes the views of the sc_layout_category_item layout: an age-restriction image, a product
 * image, title and price text, and a QuantityButton, all under a ConstraintLayout root. Both
 * inflate overloads inflate the layout without attaching, add it to parent only on request, and
 * pass the new root to bind. bind searches the five required ids in a fixed order and returns a
 * binding only when every one of them is found, otherwise throwing with the first missing id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.quantity.QuantityButton;

public final class ScLayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lciAgeRestrictionImg;

  /**
   * The quantity control has the type QuantityButton, so whatever view carries
   * lci_cart_quantity_lyt in the layout must be that type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QuantityButton lciCartQuantityLyt;

  @NonNull
  public final AppCompatImageView lciProductImg;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ScLayoutCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lciAgeRestrictionImg, @NonNull QuantityButton lciCartQuantityLyt, @NonNull AppCompatImageView lciProductImg, @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.lciAgeRestrictionImg = lciAgeRestrictionImg;
    this.lciCartQuantityLyt = lciCartQuantityLyt;
    this.lciProductImg = lciProductImg;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item's own root, which bind needs
    // both for the lookups and for the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.sc_layout_category_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the lookups decides which id is reported; if both lci_product_img and
    // title_text_view are missing, only lci_product_img is named, because the search stops at the
    // first absent id.
    missingId: {
      id = R.id.lci_age_restriction_img;
      AppCompatImageView lciAgeRestrictionImg = ViewBindings.findChildViewById(rootView, id);
      if (lciAgeRestrictionImg == null) {
        break missingId;
      }

      id = R.id.lci_cart_quantity_lyt;
      QuantityButton lciCartQuantityLyt = ViewBindings.findChildViewById(rootView, id);
      if (lciCartQuantityLyt == null) {
        break missingId;
      }

      id = R.id.lci_product_img;
      AppCompatImageView lciProductImg = ViewBindings.findChildViewById(rootView, id);
      if (lciProductImg == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after all five children were found.
      return new ScLayoutCategoryItemBinding((ConstraintLayout) rootView, lciAgeRestrictionImg, lciCartQuantityLyt, lciProductImg, priceTextView, titleTextView);
    }
    // The numeric id is turned back into its resource name so that the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
