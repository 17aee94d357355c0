/*
 * Binds the sc_layout_category_preview layout, exposing a title, a subtitle, an item RecyclerView
 * and a show-all text view. The inflate overloads create the tree and pass its root to bind. bind
 * looks the four views up by id in field order and builds the holder only when all are present.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCategoryPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final AppCompatTextView showAllView;

  private ScLayoutCategoryPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView, @NonNull RecyclerView itemsRecyclerView, @NonNull AppCompatTextView showAllView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.showAllView = showAllView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's LayoutParams are left for whoever adds the view later.
   */
  @NonNull
  public static ScLayoutCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached so the call returns the layout root; when attachToParent is true
   * it is then added to parent, which must be non-null.
   */
  @NonNull
  public static ScLayoutCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_category_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCategoryPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup reuses id, so the first miss decides the message. With title_text_view present
    // and subtitle_text_view missing, the lookups for items_recycler_view and show_all_view never
    // run and the exception names subtitle_text_view.
    missingId: {
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_all_view;
      AppCompatTextView showAllView = ViewBindings.findChildViewById(rootView, id);
      if (showAllView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ScLayoutCategoryPreviewBinding((ConstraintLayout) rootView, titleTextView, subtitleTextView, itemsRecyclerView, showAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
