/*
 * Binds product_text_content_view, a FrameLayout root holding a second FrameLayout used as an
 * asset container and a ComposeView. The ComposeView lets Jetpack Compose content sit inside this
 * view-based layout. inflate creates the tree, and bind requires both ids before building the
 * binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import androidx.compose.ui.platform.ComposeView;

public final class ProductTextContentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout assetContainer;

  /**
   * Found like any other View. The binding does not set its Compose content, so callers supply it,
   * for example through setContent.
   */
  @NonNull
  public final ComposeView composeView;

  private ProductTextContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout assetContainer,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.assetContainer = assetContainer;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTextContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTextContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_text_content_view, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTextContentViewBinding bind(@NonNull View rootView) {
    int id;
    // asset_container is checked before compose_view, so if both are missing the message names
    // asset_container.
    missingId: {
      id = R.id.asset_container;
      FrameLayout assetContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a FrameLayout.
      return new ProductTextContentViewBinding((FrameLayout) rootView, assetContainer, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
