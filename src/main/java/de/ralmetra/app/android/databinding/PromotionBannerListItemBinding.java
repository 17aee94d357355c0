/*
 * Binds a banner list item whose root is a LinearLayout holding a FrameLayout banner container.
 * bind resolves that one child by id and reuses the root itself as the container. container,
 * getRoot and getRootLayout therefore all return the same LinearLayout.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class PromotionBannerListItemBinding implements ViewBinding {
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionBannerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.container = container;
  }

  @NonNull
  public static PromotionBannerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the banner container can be missing here, so a failure always reports
    // promotion_banner_list_item_banner_container.
    missingId: {
      id = R.id.promotion_banner_list_item_banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new PromotionBannerListItemBinding((LinearLayout) rootView, bannerContainer,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
