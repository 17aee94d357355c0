/*
 * Binds the tab_annotation_bar layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent serves as the binding's root. There is a single inflate method, which
 * requires a non-null parent, attaches the inflated content to it, and then runs bind on the
 * parent. bind finds ten ImageViews in a fixed order and throws NullPointerException naming the
 * first one missing. The tool icons for comment, marker and pencil each have a separate background
 * view, which the other controls lack.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class TabAnnotationBarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the caller handed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * Cancel, redo, save and undo have one ImageView each. Comment, marker and pencil each have an
   * icon plus a matching background ImageView.
   */
  @NonNull
  public final ImageView tabNavAnnotationCancel;

  @NonNull
  public final ImageView tabNavAnnotationComment;

  @NonNull
  public final ImageView tabNavAnnotationCommentBackground;

  @NonNull
  public final ImageView tabNavAnnotationMarker;

  @NonNull
  public final ImageView tabNavAnnotationMarkerBackground;

  @NonNull
  public final ImageView tabNavAnnotationPencil;

  @NonNull
  public final ImageView tabNavAnnotationPencilBackground;

  @NonNull
  public final ImageView tabNavAnnotationRedo;

  @NonNull
  public final ImageView tabNavAnnotationSave;

  @NonNull
  public final ImageView tabNavAnnotationUndo;

  private TabAnnotationBarBinding(@NonNull View rootView,
      @NonNull ImageView tabNavAnnotationCancel, @NonNull ImageView tabNavAnnotationComment,
      @NonNull ImageView tabNavAnnotationCommentBackground,
      @NonNull ImageView tabNavAnnotationMarker,
      @NonNull ImageView tabNavAnnotationMarkerBackground,
      @NonNull ImageView tabNavAnnotationPencil,
      @NonNull ImageView tabNavAnnotationPencilBackground, @NonNull ImageView tabNavAnnotationRedo,
      @NonNull ImageView tabNavAnnotationSave, @NonNull ImageView tabNavAnnotationUndo) {
    this.rootView = rootView;
    this.tabNavAnnotationCancel = tabNavAnnotationCancel;
    this.tabNavAnnotationComment = tabNavAnnotationComment;
    this.tabNavAnnotationCommentBackground = tabNavAnnotationCommentBackground;
    this.tabNavAnnotationMarker = tabNavAnnotationMarker;
    this.tabNavAnnotationMarkerBackground = tabNavAnnotationMarkerBackground;
    this.tabNavAnnotationPencil = tabNavAnnotationPencil;
    this.tabNavAnnotationPencilBackground = tabNavAnnotationPencilBackground;
    this.tabNavAnnotationRedo = tabNavAnnotationRedo;
    this.tabNavAnnotationSave = tabNavAnnotationSave;
    this.tabNavAnnotationUndo = tabNavAnnotationUndo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAnnotationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the parameter name rather than somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the parent because the parent is non-null;
    // its return value is not kept, since bind works on the parent.
    inflater.inflate(R.layout.tab_annotation_bar, parent);
    // Binds on the parent, so the search covers all of the parent's children, including any that
    // were there before this inflation.
    return bind(parent);
  }

  @NonNull
  public static TabAnnotationBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run from cancel to undo; if save and undo are both missing, only
    // tab_nav_annotation_save is reported.
    missingId: {
      id = R.id.tab_nav_annotation_cancel;
      ImageView tabNavAnnotationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationCancel == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_comment;
      ImageView tabNavAnnotationComment = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationComment == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_comment_background;
      ImageView tabNavAnnotationCommentBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationCommentBackground == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_marker;
      ImageView tabNavAnnotationMarker = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationMarker == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_marker_background;
      ImageView tabNavAnnotationMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationMarkerBackground == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_pencil;
      ImageView tabNavAnnotationPencil = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationPencil == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_pencil_background;
      ImageView tabNavAnnotationPencilBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationPencilBackground == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_redo;
      ImageView tabNavAnnotationRedo = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationRedo == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_save;
      ImageView tabNavAnnotationSave = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationSave == null) {
        break missingId;
      }

      id = R.id.tab_nav_annotation_undo;
      ImageView tabNavAnnotationUndo = ViewBindings.findChildViewById(rootView, id);
      if (tabNavAnnotationUndo == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View that holds all ten children is accepted as
      // the root.
      return new TabAnnotationBarBinding(rootView, tabNavAnnotationCancel, tabNavAnnotationComment,
          tabNavAnnotationCommentBackground, tabNavAnnotationMarker,
          tabNavAnnotationMarkerBackground, tabNavAnnotationPencil,
          tabNavAnnotationPencilBackground, tabNavAnnotationRedo, tabNavAnnotationSave,
          tabNavAnnotationUndo);
    }
    // Reached only through a break; id then holds the id of the first ImageView that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
