package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.shared.view.Gallery;

/**
 * The Gallery is the root itself. This binding exposes no child views.
 */
public final class ViewHolderBabyweltCouponGalleryBinding implements ViewBinding {
  @NonNull
  public final Gallery rootView;

  public ViewHolderBabyweltCouponGalleryBinding(@NonNull Gallery rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
