package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.shared.view.Gallery;

/**
 * Holds the root LinearLayout and the Gallery inside it. getRoot returns the root layout.
 */
public final class ProductDetailsCouponGalleryViewBinding implements ViewBinding {

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final LinearLayout rootLayout;

  public ProductDetailsCouponGalleryViewBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final Gallery gallery) {
    this.rootLayout = rootLayout;
    this.gallery = gallery;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
