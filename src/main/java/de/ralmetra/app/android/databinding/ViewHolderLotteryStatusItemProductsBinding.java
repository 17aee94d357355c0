/*
 * Binds view_holder_lottery_status_item_products, a layout whose root is a Gallery exposed as
 * productsGallery. inflate inflates detached, attaches on request, then calls bind. bind throws on
 * a null root and otherwise casts it and stores it in both fields.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ViewHolderLotteryStatusItemProductsBinding implements ViewBinding {
  @NonNull
  public final Gallery rootView;

  @NonNull
  public final Gallery productsGallery;

  public ViewHolderLotteryStatusItemProductsBinding(@NonNull Gallery rootView) {
    this.rootView = rootView;
    // productsGallery is the root itself, not a child, so it and rootView are one object.
    this.productsGallery = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLotteryStatusItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLotteryStatusItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_lottery_status_item_products, parent, false);
    // parent must be non-null when attachToParent is true; the root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLotteryStatusItemProductsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored; here it fails immediately,
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a Gallery.
    return new ViewHolderLotteryStatusItemProductsBinding((Gallery) rootView);
  }
}
