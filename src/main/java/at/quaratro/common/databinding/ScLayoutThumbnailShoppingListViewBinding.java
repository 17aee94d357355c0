/*
 * Binds sc_layout_thumbnail_shopping_list_view, whose root is a ConstraintLayout, to fields for
 * its image view, frame layout and RecyclerView. This binding inflates a detached root and lets
 * the caller decide whether to attach it. bind then checks that the three children exist and casts
 * the root.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutThumbnailShoppingListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private ScLayoutThumbnailShoppingListViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull FrameLayout layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived layout parameters are applied to the root during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters for the root,
    // and attaching is done below by hand so that bind receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.sc_layout_thumbnail_shopping_list_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutThumbnailShoppingListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ScLayoutThumbnailShoppingListViewBinding((ConstraintLayout) rootView, imageView, layout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
