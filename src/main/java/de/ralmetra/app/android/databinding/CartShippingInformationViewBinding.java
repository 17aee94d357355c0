/*
 * Binds the cart_shipping_information_view layout: a title text and two
 * CartShippingInformationItemView children, one for home delivery and one for free shipping. The
 * layout is inflated directly into a required parent, and that parent becomes the binding's root,
 * so getRoot returns the caller's own view group. bind needs all three ids beneath the view it is
 * given and throws on the first one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartShippingInformationItemView;

public final class CartShippingInformationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shippingInformationTitle;

  /**
   * Holds the custom item view itself, not a CartShippingInformationItemViewBinding. Any binding
   * for its inner views belongs to that view.
   */
  @NonNull
  public final CartShippingInformationItemView shippingInformationHomeDelivery;

  @NonNull
  public final CartShippingInformationItemView shippingInformationFreeShippingItem;

  public CartShippingInformationViewBinding(@NonNull View rootView, @NonNull TextView shippingInformationTitle, @NonNull CartShippingInformationItemView shippingInformationHomeDelivery, @NonNull CartShippingInformationItemView shippingInformationFreeShippingItem) {
    this.rootView = rootView;
    this.shippingInformationTitle = shippingInformationTitle;
    this.shippingInformationHomeDelivery = shippingInformationHomeDelivery;
    this.shippingInformationFreeShippingItem = shippingInformationFreeShippingItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartShippingInformationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views into parent, because the two-argument inflate attaches whenever
    // parent is non-null. The null check above makes sure it is.
    inflater.inflate(R.layout.cart_shipping_information_view, parent);
    // The lookups therefore run under parent. getRoot is parent, not a view created by this
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static CartShippingInformationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shipping_information_title;
      TextView shippingInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationTitle == null) {
        break missingId;
      }

      id = R.id.shipping_information_home_delivery;
      // If the view with this id is not a CartShippingInformationItemView, the assignment throws
      // ClassCastException instead of breaking to the missing-id path.
      CartShippingInformationItemView shippingInformationHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationHomeDelivery == null) {
        break missingId;
      }

      id = R.id.shipping_information_free_shipping_item;
      CartShippingInformationItemView shippingInformationFreeShippingItem = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationFreeShippingItem == null) {
        break missingId;
      }

      // The root is stored without a cast, so bind accepts any View type that has these three
      // descendants.
      return new CartShippingInformationViewBinding(rootView, shippingInformationTitle, shippingInformationHomeDelivery, shippingInformationFreeShippingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
