/*
 * Inflates or binds the thumbnail layout for a shopping list item, whose root is a FrameLayout
 * holding thumbnail_container, thumbnail_image, badge_container and shopping_list_item_image_view.
 * The inflate overloads pass the new view to bind, which finds those four children by ID in that
 * order and throws a NullPointerException naming the first one absent. The root is stored twice,
 * as the private field behind getRoot and as the public rootView field.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutThumbnailShoppingListItemBinding implements ViewBinding {
  /**
   * The underscore separates this private field from the public rootView field, since two fields
   * in one class cannot share a name.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * Holds the same object as rootView_, only typed as View; no lookup is performed for it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView shoppingListItemImageView;

  private ScLayoutThumbnailShoppingListItemBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout thumbnailContainer, @NonNull AppCompatImageView thumbnailImage, @NonNull FrameLayout badgeContainer, @NonNull View rootView, @NonNull AppCompatImageView shoppingListItemImageView) {
    this.rootView_ = rootView_;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailImage = thumbnailImage;
    this.badgeContainer = badgeContainer;
    this.rootView = rootView;
    this.shoppingListItemImageView = shoppingListItemImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view with no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.sc_layout_thumbnail_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.thumbnail_container;
      // Each ID is written to id before its search, so the error path names the lookup that
      // failed.
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.shopping_list_item_image_view;
      // If the view with this ID is not an AppCompatImageView, the assignment throws
      // ClassCastException rather than reaching the missing-ID path.
      AppCompatImageView shoppingListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListItemImageView == null) {
        break missingId;
      }

      // The bound view fills both root slots: cast to FrameLayout for getRoot, and passed as a
      // plain View for the public rootView field. A non-FrameLayout view throws
      // ClassCastException.
      return new ScLayoutThumbnailShoppingListItemBinding((FrameLayout) rootView, thumbnailContainer, thumbnailImage, badgeContainer, (View) rootView, shoppingListItemImageView);
    }
    // For example, if thumbnail_container and thumbnail_image are found but badge_container is
    // not, the message names badge_container and the last ID is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
