/*
 * Binds view_holder_cart_vouchers, whose root is a CartVouchersView with no looked-up children.
 * inflate delegates to bind, which rejects a null root and casts it. getRoot is declared to return
 * CartVouchersView, so callers get the typed view without casting.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartVouchersView;

public final class ViewHolderCartVouchersBinding implements ViewBinding {
  @NonNull
  public final CartVouchersView rootView;

  public ViewHolderCartVouchersBinding(@NonNull CartVouchersView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CartVouchersView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_cart_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartVouchersBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored; this throws at once, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the layout root is a different view class.
    return new ViewHolderCartVouchersBinding((CartVouchersView) rootView);
  }
}
