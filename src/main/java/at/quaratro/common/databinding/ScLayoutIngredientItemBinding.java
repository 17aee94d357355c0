/*
 * Binds the ingredient-item layout: a ConstraintLayout root with an image view and four text views
 * for an immovable-product label, amount, price and price per unit. Both inflate overloads finish
 * in bind. bind resolves the five children by ID in declaration order and returns an instance only
 * when all were found, otherwise it throws a NullPointerException naming the first missing one.
 * Each field is final, so a binding keeps pointing at the same views for its whole life.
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

public final class ScLayoutIngredientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four of the five children are AppCompatTextView, and productImage is the only image view. The
   * lookup for each ID must return its declared class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView immovableProductLabel;

  @NonNull
  public final AppCompatTextView productAmount;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productPricePerUnit;

  /**
   * The argument order matches the field order and the call in bind, so adding a view means
   * changing all three together.
   */
  private ScLayoutIngredientItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView immovableProductLabel, @NonNull AppCompatTextView productAmount, @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView productPricePerUnit) {
    this.rootView = rootView;
    this.immovableProductLabel = immovableProductLabel;
    this.productAmount = productAmount;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productPricePerUnit = productPricePerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload leaves the root detached and without parent layout params; the
    // caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation only; the addView below runs only for a true
    // flag, and then parent must not be null.
    View root = inflater.inflate(R.layout.sc_layout_ingredient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutIngredientItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five IDs are checked in order: immovable_product_label, product_amount, product_image,
    // product_price, product_price_per_unit. If product_image is missing, id equals
    // R.id.product_image at the break, and the last two are not searched.
    missingId: {
      id = R.id.immovable_product_label;
      AppCompatTextView immovableProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (immovableProductLabel == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_per_unit;
      AppCompatTextView productPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnit == null) {
        break missingId;
      }

      // The single ConstraintLayout cast happens only after every child lookup has passed.
      return new ScLayoutIngredientItemBinding((ConstraintLayout) rootView, immovableProductLabel, productAmount, productImage, productPrice, productPricePerUnit);
    }
    // The resource name of id goes into the message, so the exception shows the missing view's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
