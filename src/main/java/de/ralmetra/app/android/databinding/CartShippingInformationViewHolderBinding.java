/*
 * Holds a typed reference to the shipping information view inside the
 * cart_shipping_information_view_holder layout, obtained by inflating that layout or by binding a
 * root that is already inflated. Both inflate paths end in bind, which looks up the one required
 * child by id and throws a NullPointerException naming that id when the child is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartShippingInformationView;

public final class CartShippingInformationViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CartShippingInformationView shippingInformationView;

  private CartShippingInformationViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull CartShippingInformationView shippingInformationView) {
    this.rootView = rootView;
    this.shippingInformationView = shippingInformationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartShippingInformationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartShippingInformationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params;
    // attaching happens below only when asked, which means a true attachToParent needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.cart_shipping_information_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartShippingInformationViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shipping_information_view;
      CartShippingInformationView shippingInformationView = ViewBindings.findChildViewById(rootView, id);
      if (shippingInformationView == null) {
        break missingId;
      }

      return new CartShippingInformationViewHolderBinding((FrameLayout) rootView, shippingInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
