package at.quaratro.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and thumbnailContainer are both FrameLayouts, and getRoot returns rootView, not the
 * container.
 */
public final class ScLayoutThumbnailShoppingListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  /**
   * The arguments go root, container, then image.
   */
  public ScLayoutThumbnailShoppingListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout thumbnailContainer, @NonNull AppCompatImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
