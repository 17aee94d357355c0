/*
 * Binds the view_holder_product layout to typed fields, so a product row can set its images,
 * texts, price, rating, flags and controls without repeated lookups. Callers either call an
 * inflate method, which hands the new root to bind, or pass an already inflated root straight to
 * bind. bind finds every required child before it constructs, so an instance either exists with
 * all fields set or is never created.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.product.AddToCartView;
import de.ralmetra.app.android.ui.product.ProductFlagsView;
import de.ralmetra.app.android.ui.product.ProductPriceView;
import de.ralmetra.app.android.ui.product.ProductVariantSimpleSelectorView;
import de.ralmetra.app.android.ui.shared.view.RatingView;

public final class ViewHolderProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is found beneath this view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor, and because bind only constructs after
   * every lookup succeeded, none is ever null on a built instance.
   */
  @NonNull
  public final AddToCartView addToCart;

  @NonNull
  public final LinearLayout disruptors;

  @NonNull
  public final ImageView energyEfficiencyImageView;

  @NonNull
  public final ProductFlagsView flags;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nutrientData;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final TextView reference;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final MaterialButton shoppingList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProductVariantSimpleSelectorView variantSelector;

  /**
   * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
   */
  private ViewHolderProductBinding(@NonNull FrameLayout rootView,
      @NonNull AddToCartView addToCart,
      @NonNull LinearLayout disruptors,
      @NonNull ImageView energyEfficiencyImageView,
      @NonNull ProductFlagsView flags,
      @NonNull ImageView image,
      @NonNull TextView nutrientData,
      @NonNull ProductPriceView price,
      @NonNull TextView priceInfo,
      @NonNull RatingView rating,
      @NonNull TextView reference,
      @NonNull ImageView secondaryImage,
      @NonNull MaterialButton shoppingList,
      @NonNull TextView title,
      @NonNull ProductVariantSimpleSelectorView variantSelector) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.disruptors = disruptors;
    this.energyEfficiencyImageView = energyEfficiencyImageView;
    this.flags = flags;
    this.image = image;
    this.nutrientData = nutrientData;
    this.price = price;
    this.priceInfo = priceInfo;
    this.rating = rating;
    this.reference = reference;
    this.secondaryImage = secondaryImage;
    this.shoppingList = shoppingList;
    this.title = title;
    this.variantSelector = variantSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so LayoutInflater returns the layout
    // root rather than the parent; the parent is still used to generate layout params for the
    // root.
    View root = inflater.inflate(R.layout.view_holder_product, parent, false);
    // Attaching is done here by hand, so a non-null parent is required whenever attachToParent is
    // true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the
    // exception below; the only other way out is the return.
    missingId: {
      id = R.id.add_to_cart;
      AddToCartView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.disruptors;
      LinearLayout disruptors = ViewBindings.findChildViewById(rootView, id);
      if (disruptors == null) {
        break missingId;
      }

      id = R.id.energy_efficiency_image_view;
      ImageView energyEfficiencyImageView = ViewBindings.findChildViewById(rootView, id);
      if (energyEfficiencyImageView == null) {
        break missingId;
      }

      id = R.id.flags;
      ProductFlagsView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nutrient_data;
      TextView nutrientData = ViewBindings.findChildViewById(rootView, id);
      if (nutrientData == null) {
        break missingId;
      }

      id = R.id.price;
      ProductPriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      MaterialButton shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variant_selector;
      ProductVariantSimpleSelectorView variantSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantSelector == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root must be a FrameLayout,
      // or this cast throws ClassCastException.
      return new ViewHolderProductBinding((FrameLayout) rootView, addToCart, disruptors, energyEfficiencyImageView, flags, image, nutrientData, price, priceInfo, rating, reference, secondaryImage, shoppingList, title, variantSelector);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
