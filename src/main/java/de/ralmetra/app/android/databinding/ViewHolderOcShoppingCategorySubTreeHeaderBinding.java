/*
 * Binds a shopping category sub-tree header, an image and a caption text under a FrameLayout root.
 * inflate builds the root and bind finds the two children, throwing if either is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderOcShoppingCategorySubTreeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.iv_image. bind checks it before the caption, so when both are absent the error
   * names iv_image.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCaption;

  private ViewHolderOcShoppingCategorySubTreeHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOcShoppingCategorySubTreeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOcShoppingCategorySubTreeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the header root itself; attachToParent then only
    // decides whether that root is added to parent afterwards.
    View root = inflater.inflate(R.layout.view_holder_oc_shopping_category_sub_tree_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOcShoppingCategorySubTreeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ViewHolderOcShoppingCategorySubTreeHeaderBinding((FrameLayout) rootView, ivImage, tvCaption);
    }
    // Turns the failed ID into its full resource name, so the message ends with the package, type
    // and entry of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
