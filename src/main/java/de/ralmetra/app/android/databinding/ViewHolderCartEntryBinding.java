/*
 * Binds one cart entry row under a FrameLayout root. It holds an amount picker, a product flags
 * view, texts for the brand, name, prices, promotion and URL, two icons, a remove button, a
 * separator, and two FrameLayout containers. inflate creates the row without attaching it and
 * hands it to bind. bind resolves the sixteen ids in alphabetical order and builds the binding
 * only when every one is present. The first missing id ends bind with a NullPointerException
 * naming it, and a root that is not a FrameLayout fails at the final cast.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.ralmetra.app.android.ui.product.ProductFlagsView;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.AmountPicker;

public final class ViewHolderCartEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The custom picker comes from the generic lookup, which casts to the declared type, so a view
   * of another type with this id throws ClassCastException in bind.
   */
  @NonNull
  public final AmountPicker amountPicker;

  @NonNull
  public final TextView brand;

  /**
   * Two FrameLayout slots, for disruptors and a free gift, are exposed here; the binding only
   * references them and adds no children of its own.
   */
  @NonNull
  public final FrameLayout disruptorsContainer;

  @NonNull
  public final ImageView editableIcon;

  @NonNull
  public final ProductFlagsView flags;

  @NonNull
  public final FrameLayout freeGiftContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView productUrl;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final ImageView removableIcon;

  @NonNull
  public final Button removeButton;

  /**
   * Held as a plain View, so only View-level members are available on the separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  private ViewHolderCartEntryBinding(@NonNull FrameLayout rootView,
      @NonNull AmountPicker amountPicker,
      @NonNull TextView brand,
      @NonNull FrameLayout disruptorsContainer,
      @NonNull ImageView editableIcon,
      @NonNull ProductFlagsView flags,
      @NonNull FrameLayout freeGiftContainer,
      @NonNull ImageView image,
      @NonNull TextView name,
      @NonNull TextView originalPrice,
      @NonNull TextView productUrl,
      @NonNull TextView promotionText,
      @NonNull ImageView removableIcon,
      @NonNull Button removeButton,
      @NonNull View separator,
      @NonNull TextView totalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.amountPicker = amountPicker;
    this.brand = brand;
    this.disruptorsContainer = disruptorsContainer;
    this.editableIcon = editableIcon;
    this.flags = flags;
    this.freeGiftContainer = freeGiftContainer;
    this.image = image;
    this.name = name;
    this.originalPrice = originalPrice;
    this.productUrl = productUrl;
    this.promotionText = promotionText;
    this.removableIcon = removableIcon;
    this.removeButton = removeButton;
    this.separator = separator;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, which bind requires; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_cart_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; for a layout lacking remove_button, the twelve earlier
    // lookups succeed, id is left at R.id.remove_button, and only that id is named, even if later
    // ids such as separator are missing too.
    missingId: {
      id = R.id.amount_picker;
      AmountPicker amountPicker = ViewBindings.findChildViewById(rootView, id);
      if (amountPicker == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.disruptors_container;
      FrameLayout disruptorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptorsContainer == null) {
        break missingId;
      }

      id = R.id.editable_icon;
      ImageView editableIcon = ViewBindings.findChildViewById(rootView, id);
      if (editableIcon == null) {
        break missingId;
      }

      id = R.id.flags;
      // As with the amount picker, the generic lookup casts to the product flags view type, so a
      // mismatched view with this id fails with ClassCastException.
      ProductFlagsView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.free_gift_container;
      FrameLayout freeGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_url;
      TextView productUrl = ViewBindings.findChildViewById(rootView, id);
      if (productUrl == null) {
        break missingId;
      }

      id = R.id.promotion_text;
      TextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.removable_icon;
      ImageView removableIcon = ViewBindings.findChildViewById(rootView, id);
      if (removableIcon == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order, which is alphabetical like the
      // fields; swapping two of the seven TextViews would still compile but would bind the wrong
      // views.
      return new ViewHolderCartEntryBinding((FrameLayout) rootView, amountPicker, brand, disruptorsContainer, editableIcon, flags, freeGiftContainer, image, name, originalPrice, productUrl, promotionText, removableIcon, removeButton, separator, totalPrice, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
