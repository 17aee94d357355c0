package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.cart.CartVouchersView;

/**
 * The CartVouchersView is the root itself. No child views are exposed.
 */
public final class ViewHolderCartVouchersBinding implements ViewBinding {
  @NonNull
  public final CartVouchersView rootView;

  public ViewHolderCartVouchersBinding(@NonNull CartVouchersView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
