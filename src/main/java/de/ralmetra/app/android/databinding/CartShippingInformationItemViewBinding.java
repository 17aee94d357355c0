/*
 * Binds the cart_shipping_information_item_view layout's title, description and Compose progress
 * view. Unlike the FrameLayout bindings, this layout is inflated straight into a required parent.
 * The parent then serves as the binding's root, and lookups run beneath it. bind needs all three
 * ids under the given view and throws naming the first one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CartShippingInformationItemViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is the parent passed to inflate, or whatever view the caller
   * passes to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shippingInformationItemTitle;

  @NonNull
  public final TextView shippingInformationItemDescription;

  @NonNull
  public final ComposeView shippingInformationItemProgress;

  /**
   * Public, so callers can also build an instance from views they already hold. The constructor
   * itself checks nothing.
   */
  public CartShippingInformationItemViewBinding(@NonNull View rootView, @NonNull TextView shippingInformationItemTitle, @NonNull TextView shippingInformationItemDescription, @NonNull ComposeView shippingInformationItemProgress) {
    this.rootView = rootView;
    this.shippingInformationItemTitle = shippingInformationItemTitle;
    this.shippingInformationItemDescription = shippingInformationItemDescription;
    this.shippingInformationItemProgress = shippingInformationItemProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartShippingInformationItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check gives a clear failure before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its views become descendants of
    // parent, and nothing else is returned or kept.
    inflater.inflate(R.layout.cart_shipping_information_item_view, parent);
    // Binds against parent, so getRoot returns parent itself. This only works if parent has no
    // other descendants reusing these ids ahead of the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static CartShippingInformationItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shipping_information_item_title;
      TextView shippingInformationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationItemTitle == null) {
        break missingId;
      }

      id = R.id.shipping_information_item_description;
      TextView shippingInformationItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationItemDescription == null) {
        break missingId;
      }

      id = R.id.shipping_information_item_progress;
      ComposeView shippingInformationItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationItemProgress == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains the three ids.
      return new CartShippingInformationItemViewBinding(rootView, shippingInformationItemTitle, shippingInformationItemDescription, shippingInformationItemProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
