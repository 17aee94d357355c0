/*
 * Gives typed access to the views of one shopping-list row built from the
 * shopping_list_position_view_holder layout. The static inflate inflates that layout without
 * attaching it and looks up a fixed sequence of required child IDs. If all are found, it passes
 * them to the constructor; otherwise it throws, naming the first absent ID. The inflated root
 * fills both rootLayout and positionLayout, so those two fields hold the same ConstraintLayout.
 * The fields are final references taken once at creation and are never looked up again.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.product.ProductFlagsView;
import de.ralmetra.app.android.ui.shared.view.Separator;
import de.ralmetra.app.android.ui.view.AvailabilityView;

public final class ShoppingListPositionViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by inflate this is the layout root itself, the same object as
   * positionLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AvailabilityView availabilityView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView quickAddIcon;

  @NonNull
  public final ImageView wishlistIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView cartCacheHint;

  @NonNull
  public final ProductFlagsView productFlags;

  @NonNull
  public final ImageView selectionIcon;

  /**
   * Declared as a plain View, so any view class found under its ID is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView productPrice;

  /**
   * Not a looked-up child but the inflated root cast to ConstraintLayout, so when built by inflate
   * it is identical to rootLayout.
   */
  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout quantityUnitLayout;

  @NonNull
  public final TextView totalHint;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Takes the 24 views in field declaration order and stores them as given, without checks, so a
   * caller that bypasses inflate must supply every view itself.
   */
  public ShoppingListPositionViewHolderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout quantityLayout, @NonNull AvailabilityView availabilityView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView badgeIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView productImage,
      @NonNull ImageView quickAddIcon, @NonNull ImageView wishlistIcon,
      @NonNull ImageView statusIcon, @NonNull TextView cartCacheHint,
      @NonNull ProductFlagsView productFlags, @NonNull ImageView selectionIcon,
      @NonNull View divider, @NonNull TextView productPrice,
      @NonNull ConstraintLayout positionLayout, @NonNull TextView productSubtitle,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView infoIcon,
      @NonNull TextView productTitle, @NonNull TextView quantity,
      @NonNull LinearLayout quantityUnitLayout, @NonNull TextView totalHint,
      @NonNull LinearLayout detailsLayout) {
    this.rootLayout = rootLayout;
    this.quantityLayout = quantityLayout;
    this.availabilityView = availabilityView;
    this.imageContainer = imageContainer;
    this.badgeIcon = badgeIcon;
    this.deleteIcon = deleteIcon;
    this.productImage = productImage;
    this.quickAddIcon = quickAddIcon;
    this.wishlistIcon = wishlistIcon;
    this.statusIcon = statusIcon;
    this.cartCacheHint = cartCacheHint;
    this.productFlags = productFlags;
    this.selectionIcon = selectionIcon;
    this.divider = divider;
    this.productPrice = productPrice;
    this.positionLayout = positionLayout;
    this.productSubtitle = productSubtitle;
    this.infoLayout = infoLayout;
    this.infoIcon = infoIcon;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.quantityUnitLayout = quantityUnitLayout;
    this.totalHint = totalHint;
    this.detailsLayout = detailsLayout;
  }

  /**
   * Returns the inflated root, which is the view to add to a parent or hand to a holder.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * This is the only factory shown here. There is no attachToParent flag and no bind method, so
   * the row is never attached by this class and an existing view cannot be wrapped.
   */
  @NonNull
  public static ShoppingListPositionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the row detached; with a non-null parent, LayoutInflater still uses it
    // to create matching layout parameters for the root, and a null parent is allowed.
    View root = inflater.inflate(R.layout.shopping_list_position_view_holder, parent, false);
    // Required child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return and reaches the throw. For example, if the badge icon is absent, the
    // four lookups before it have succeeded, id holds its ID, and no later lookup runs.
    missingId: {
      id = R.id.quantity_layout;
      // findChildViewById searches the root's descendants at any depth and returns the view as the
      // declared local type. A view of another class under this ID therefore fails with
      // ClassCastException on assignment, not with the missing-view error.
      LinearLayout quantityLayout = ViewBindings.findChildViewById(root, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.availability_view;
      AvailabilityView availabilityView = ViewBindings.findChildViewById(root, id);
      if (availabilityView == null) {
        break missingId;
      }

      // dividerContainer, productFlagsContainer and separator must exist for inflation to
      // succeed, though no field keeps them.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(root, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(root, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(root, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(root, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider_container;
      RelativeLayout dividerContainer = ViewBindings.findChildViewById(root, id);
      if (dividerContainer == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_product_image;
      ImageView productImage = ViewBindings.findChildViewById(root, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quick_add_icon;
      ImageView quickAddIcon = ViewBindings.findChildViewById(root, id);
      if (quickAddIcon == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_wishlist_icon;
      ImageView wishlistIcon = ViewBindings.findChildViewById(root, id);
      if (wishlistIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(root, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.cart_cache_hint;
      TextView cartCacheHint = ViewBindings.findChildViewById(root, id);
      if (cartCacheHint == null) {
        break missingId;
      }

      id = R.id.product_flags;
      ProductFlagsView productFlags = ViewBindings.findChildViewById(root, id);
      if (productFlags == null) {
        break missingId;
      }

      id = R.id.product_flags_container;
      LinearLayout productFlagsContainer = ViewBindings.findChildViewById(root, id);
      if (productFlagsContainer == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      ImageView selectionIcon = ViewBindings.findChildViewById(root, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      Separator separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(root, id);
      if (productPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check. A layout whose root is
      // not a ConstraintLayout fails here with ClassCastException, and only after the first
      // eighteen lookups have succeeded.
      ConstraintLayout positionLayout = (ConstraintLayout) root;

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(root, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.shopping_list_position_view_holder_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(root, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(root, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(root, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(root, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_unit_layout;
      LinearLayout quantityUnitLayout = ViewBindings.findChildViewById(root, id);
      if (quantityUnitLayout == null) {
        break missingId;
      }

      id = R.id.total_hint;
      TextView totalHint = ViewBindings.findChildViewById(root, id);
      if (totalHint == null) {
        break missingId;
      }

      // positionLayout is passed twice, first as rootLayout and again in the positionLayout slot,
      // so getRoot and the positionLayout field return the same view.
      return new ShoppingListPositionViewHolderBinding(positionLayout, quantityLayout,
          availabilityView, imageContainer, badgeIcon, deleteIcon, productImage, quickAddIcon,
          wishlistIcon, statusIcon, cartCacheHint, productFlags, selectionIcon, divider,
          productPrice, positionLayout, productSubtitle, infoLayout, infoIcon, productTitle,
          quantity, quantityUnitLayout, totalHint, detailsLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, for example ending in id/total_hint when that view was the first
    // missing, and throws Resources.NotFoundException if the ID has no name.
    String missingId = root.getResources().getResourceName(id);
    // Any layout edit that drops or renames a required ID makes every inflate fail here at once,
    // rather than leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
