/*
 * Holds the reels overlay layout's ConstraintLayout root and three ImageViews. Its constructor is
 * public, so a caller that found the views itself can wrap them directly. bind and inflate cover
 * the usual lookup path and throw NullPointerException naming the first missing ID.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class ReelsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reelsPlayStatus;

  @NonNull
  public final ImageView reelsOverlay;

  @NonNull
  public final ImageView reelsStarIcon;

  // ReelsOverlayView looks its views up itself and builds the binding from them.
  public ReelsOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reelsPlayStatus,
      @NonNull ImageView reelsOverlay, @NonNull ImageView reelsStarIcon) {
    // The constructor does no null checks, so callers building it directly must pass views that
    // exist.
    this.rootView = rootView;
    this.reelsPlayStatus = reelsPlayStatus;
    this.reelsOverlay = reelsOverlay;
    this.reelsStarIcon = reelsStarIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReelsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReelsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.reels_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReelsOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // reelsOverlay is looked up before reelsPlayStatus, the reverse of the constructor's order, so
    // when both are absent the message names reelsOverlay.
    missingId: {
      id = R.id.reelsOverlay;
      ImageView reelsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reelsOverlay == null) {
        break missingId;
      }

      id = R.id.reelsPlayStatus;
      ImageView reelsPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (reelsPlayStatus == null) {
        break missingId;
      }

      id = R.id.reelsStarIcon;
      ImageView reelsStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (reelsStarIcon == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor; swapping reelsPlayStatus and
      // reelsOverlay would still compile, as both are ImageView, but would bind each field to the
      // other view.
      return new ReelsOverlayBinding((ConstraintLayout) rootView, reelsPlayStatus, reelsOverlay, reelsStarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
