/*
 * Wraps an already inflated view whose root is a FrameLayout holding a LoadingView with ID
 * add_to_cart_button. Only bind is offered, so the caller inflates or includes the layout and
 * passes its root in.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class LayoutCouponDetailsAddToCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView addToCartButton;

  private LayoutCouponDetailsAddToCartBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView addToCartButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponDetailsAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any failure reports add_to_cart_button, resolved by
    // getResourceName, in the NullPointerException below.
    missingId: {
      id = R.id.add_to_cart_button;
      LoadingView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a FrameLayout.
      return new LayoutCouponDetailsAddToCartBinding((FrameLayout) rootView, addToCartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
