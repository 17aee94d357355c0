package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View addToCart;

  @NonNull
  public final View disruptors;

  @NonNull
  public final ImageView energyEfficiencyImageView;

  @NonNull
  public final View flags;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View nutrientData;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final View rating;

  @NonNull
  public final View reference;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final View shoppingList;

  @NonNull
  public final TextView title;

  @NonNull
  public final View variantSelector;

  private ViewHolderProductBinding(@NonNull FrameLayout rootView,
      @NonNull View addToCart,
      @NonNull View disruptors,
      @NonNull ImageView energyEfficiencyImageView,
      @NonNull View flags,
      @NonNull ImageView image,
      @NonNull View nutrientData,
      @NonNull TextView price,
      @NonNull TextView priceInfo,
      @NonNull View rating,
      @NonNull View reference,
      @NonNull ImageView secondaryImage,
      @NonNull View shoppingList,
      @NonNull TextView title,
      @NonNull View variantSelector) {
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
    View root = inflater.inflate(R.layout.view_holder_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_to_cart;
      View addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.disruptors;
      View disruptors = ViewBindings.findChildViewById(rootView, id);
      if (disruptors == null) {
        break missingId;
      }

      id = R.id.energy_efficiency_image_view;
      ImageView energyEfficiencyImageView = ViewBindings.findChildViewById(rootView, id);
      if (energyEfficiencyImageView == null) {
        break missingId;
      }

      id = R.id.flags;
      View flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nutrient_data;
      View nutrientData = ViewBindings.findChildViewById(rootView, id);
      if (nutrientData == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reference;
      View reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      View shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variant_selector;
      View variantSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantSelector == null) {
        break missingId;
      }

      return new ViewHolderProductBinding((FrameLayout) rootView, addToCart, disruptors, energyEfficiencyImageView, flags, image, nutrientData, price, priceInfo, rating, reference, secondaryImage, shoppingList, title, variantSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
