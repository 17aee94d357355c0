package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root together with a ProductDetailsVariantBinding. Both are supplied by
 * the constructor caller, with no lookup here.
 */
public final class ViewHolderProductDetailsVariantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProductDetailsVariantBinding variantBinding;

  public ViewHolderProductDetailsVariantBinding(@NonNull LinearLayout rootView,
      @NonNull ProductDetailsVariantBinding variantBinding) {
    this.rootView = rootView;
    this.variantBinding = variantBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
