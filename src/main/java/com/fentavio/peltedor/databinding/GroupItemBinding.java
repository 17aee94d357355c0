/*
 * Gives typed access to the group item layout, a FrameLayout root with thirteen required child
 * views: close, like, comment-count, share and sponsored views, a page counter and indicator, and
 * a title. Instances come only from bind, reached directly or through inflate. bind checks all
 * thirteen IDs before building, so a binding never holds a null view. Callers keep the binding and
 * read its public final fields instead of calling findViewById again.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentavio.peltedor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class GroupItemBinding implements ViewBinding {
  /**
   * Kept as FrameLayout so getRoot can return the narrower type instead of plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout commentCountContainer;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView likedIcon;

  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final FrameLayout pageIndicator;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout sponsoredContainer;

  @NonNull
  public final ImageView sponsoredIcon;

  @NonNull
  public final TextView title;

  private GroupItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull FrameLayout commentCountContainer, @NonNull FrameLayout likeContainer, @NonNull TextView likeCountText, @NonNull ImageView likeIcon, @NonNull ImageView likedIcon, @NonNull TextView pageCounter, @NonNull FrameLayout pageIndicator, @NonNull FrameLayout shareContainer, @NonNull ImageView shareIcon, @NonNull LinearLayout sponsoredContainer, @NonNull ImageView sponsoredIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.commentCountContainer = commentCountContainer;
    this.likeContainer = likeContainer;
    this.likeCountText = likeCountText;
    this.likeIcon = likeIcon;
    this.likedIcon = likedIcon;
    this.pageCounter = pageCounter;
    this.pageIndicator = pageIndicator;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.sponsoredContainer = sponsoredContainer;
    this.sponsoredIcon = sponsoredIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the same order as the constructor's parameters; each sets id first, so a
    // break leaves id on the first absent view, and the lookups after it are skipped.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null rather than throwing when no view has the ID, so each
      // result is tested before moving on.
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentCountContainer;
      FrameLayout commentCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      FrameLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likedIcon;
      ImageView likedIcon = ViewBindings.findChildViewById(rootView, id);
      if (likedIcon == null) {
        break missingId;
      }

      id = R.id.pageCounter;
      TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
      if (pageCounter == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      FrameLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.sponsoredContainer;
      LinearLayout sponsoredContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredContainer == null) {
        break missingId;
      }

      id = R.id.sponsoredIcon;
      ImageView sponsoredIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredIcon == null) {
        break missingId;
      }

      // title is the last check; reaching the return means all thirteen views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a FrameLayout, since the children
      // were already found.
      return new GroupItemBinding((FrameLayout) rootView, closeButton, commentCountContainer, likeContainer, likeCountText, likeIcon, likedIcon, pageCounter, pageIndicator, shareContainer, shareIcon, sponsoredContainer, sponsoredIcon, title);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
