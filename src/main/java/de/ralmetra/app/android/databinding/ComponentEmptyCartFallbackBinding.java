/*
 * Binds the empty-cart fallback layout: a login button, a shopping button and an embedded
 * CartVouchersView. Both inflate overloads lead into bind, which looks up the three children in
 * that order, throws a NullPointerException naming the first missing id, and casts the root to
 * FrameLayout only once all three are found.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartVouchersView;

public final class ComponentEmptyCartFallbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button emptyCartLoginButton;

  @NonNull
  public final Button emptyCartShoppingButton;

  /**
   * Typed as the app's CartVouchersView, so the generic lookup result is cast to that type when it
   * is assigned; a view of another class under this id would throw ClassCastException there.
   */
  @NonNull
  public final CartVouchersView emptyCartVouchers;

  private ComponentEmptyCartFallbackBinding(@NonNull FrameLayout rootView,
      @NonNull Button emptyCartLoginButton, @NonNull Button emptyCartShoppingButton,
      @NonNull CartVouchersView emptyCartVouchers) {
    this.rootView = rootView;
    this.emptyCartLoginButton = emptyCartLoginButton;
    this.emptyCartShoppingButton = emptyCartShoppingButton;
    this.emptyCartVouchers = emptyCartVouchers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyCartFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyCartFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; attaching happens just below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_empty_cart_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyCartFallbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When the first lookup returns null, break skips the constructor and reaches the exception
    // with id still set to that view's id.
    missingId: {
      id = R.id.empty_cart_login_button;
      Button emptyCartLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLoginButton == null) {
        break missingId;
      }

      id = R.id.empty_cart_shopping_button;
      Button emptyCartShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartShoppingButton == null) {
        break missingId;
      }

      id = R.id.empty_cart_vouchers;
      CartVouchersView emptyCartVouchers = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartVouchers == null) {
        break missingId;
      }

      return new ComponentEmptyCartFallbackBinding((FrameLayout) rootView, emptyCartLoginButton,
          emptyCartShoppingButton, emptyCartVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
