/*
 * Inflates the sc_layout_product_chooser_item layout, or wraps a view already inflated from it,
 * and exposes its ConstraintLayout root and six child views as typed final fields. Both inflate
 * overloads end in bind, which fetches each child by resource ID in a fixed order and calls the
 * private constructor only when every one is found, so no field is ever null or reassigned.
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

public final class ScLayoutProductChooserItemBinding implements ViewBinding {
  /**
   * The view that bind received, narrowed to ConstraintLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ageVerificationBadge;

  @NonNull
  public final AppCompatImageView checkImageView;

  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final AppCompatTextView productItemName;

  @NonNull
  public final AppCompatTextView productItemPrice;

  @NonNull
  public final AppCompatTextView productItemUnit;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all six
   * lookups succeeded.
   */
  private ScLayoutProductChooserItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ageVerificationBadge, @NonNull AppCompatImageView checkImageView, @NonNull AppCompatImageView productImageView, @NonNull AppCompatTextView productItemName, @NonNull AppCompatTextView productItemPrice, @NonNull AppCompatTextView productItemUnit) {
    this.rootView = rootView;
    this.ageVerificationBadge = ageVerificationBadge;
    this.checkImageView = checkImageView;
    this.productImageView = productImageView;
    this.productItemName = productItemName;
    this.productItemPrice = productItemPrice;
    this.productItemUnit = productItemUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutProductChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so the root gets layout params
   * sized for that parent but is not added yet; adding happens below only on request. A null
   * parent with attachToParent true fails with NullPointerException at addView.
   */
  @NonNull
  public static ScLayoutProductChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_product_chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutProductChooserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found; the lookups stop at the first miss, so only one missing ID is ever reported.
    missingId: {
      id = R.id.age_verification_badge;
      AppCompatImageView ageVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (ageVerificationBadge == null) {
        break missingId;
      }

      id = R.id.check_image_view;
      AppCompatImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      AppCompatImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_item_name;
      AppCompatTextView productItemName = ViewBindings.findChildViewById(rootView, id);
      if (productItemName == null) {
        break missingId;
      }

      id = R.id.product_item_price;
      AppCompatTextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.product_item_unit;
      AppCompatTextView productItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (productItemUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ScLayoutProductChooserItemBinding((ConstraintLayout) rootView, ageVerificationBadge, checkImageView, productImageView, productItemName, productItemPrice, productItemUnit);
    }
    // Example: if check_image_view is absent, id still holds R.id.check_image_view and the message
    // ends with its full resource name, of the form package:id/check_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
