/*
 * Binds bookmark_list_item, a ConstraintLayout row with a page thumbnail, a page label, a comment
 * label and input, a delete button and a guideline. Inflation always goes through bind, which
 * requires all six children and checks them in the order listed. A missing child ends the labelled
 * block, and the id of the first missing one is reported in a NullPointerException.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.AdjustableImageView;
import de.syritia.blaetterkatalog.xcore.android.R;

public final class BookmarkListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText pageCommentInput;

  @NonNull
  public final TextView pageCommentLabel;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final AdjustableImageView pageThumbnail;

  private BookmarkListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull Guideline guideline,
      @NonNull EditText pageCommentInput, @NonNull TextView pageCommentLabel,
      @NonNull TextView pageLabel, @NonNull AdjustableImageView pageThumbnail) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.guideline = guideline;
    this.pageCommentInput = pageCommentInput;
    this.pageCommentLabel = pageCommentLabel;
    this.pageLabel = pageLabel;
    this.pageThumbnail = pageThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row's ConstraintLayout as the return value. This matters when
    // the parent is a list container that adds rows itself, because then attachToParent can stay
    // false.
    View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Only the first missing id is reported. For example, a layout lacking both delete_button
      // and page_label names delete_button alone.
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The guideline is checked like the visible views, so a layout without it fails to bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.page_comment_input;
      EditText pageCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (pageCommentInput == null) {
        break missingId;
      }

      id = R.id.page_comment_label;
      TextView pageCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageCommentLabel == null) {
        break missingId;
      }

      id = R.id.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = R.id.page_thumbnail;
      // findChildViewById returns a generic type, so the cast to AdjustableImageView happens at
      // this assignment. A view of another class under page_thumbnail throws ClassCastException.
      AdjustableImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, after every child has been found.
      return new BookmarkListItemBinding((ConstraintLayout) rootView, deleteButton, guideline,
          pageCommentInput, pageCommentLabel, pageLabel, pageThumbnail);
    }
    // id holds whichever lookup broke out of the block, and its resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
