package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.promotion.ZoomImageView;

/**
 * Keeps only the root FrameLayout as a field. getRoot returns it.
 */
public final class PromotionImageViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public PromotionImageViewHolderBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final TextView textView, @NonNull final ZoomImageView zoomImage) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
