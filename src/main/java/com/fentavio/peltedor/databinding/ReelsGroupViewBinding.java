/*
 * Gives typed access to the reels group layout, whose root is a RelativeLayout holding badge,
 * group icon and bottom containers plus a title TextView. bind looks up all five children and
 * either returns a binding with every field set or throws NullPointerException naming the first
 * missing ID. Both inflate methods end in bind, so the same check applies to freshly inflated
 * views.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class ReelsGroupViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns this narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final FrameLayout groupIconContainer;

  @NonNull
  public final FrameLayout peltedorBadge;

  @NonNull
  public final TextView titleView;

  private ReelsGroupViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout badgeContainer, @NonNull RelativeLayout bottomContainer, @NonNull FrameLayout groupIconContainer, @NonNull FrameLayout peltedorBadge, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.bottomContainer = bottomContainer;
    this.groupIconContainer = groupIconContainer;
    this.peltedorBadge = peltedorBadge;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReelsGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReelsGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params at inflation, while attachment waits for
    // attachToParent; with a null parent and attachToParent true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.reels_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReelsGroupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set;
    // for example, a layout lacking peltedorBadge passes the first three checks and reports that
    // ID.
    missingId: {
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.groupIconContainer;
      FrameLayout groupIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupIconContainer == null) {
        break missingId;
      }

      id = R.id.peltedorBadge;
      FrameLayout peltedorBadge = ViewBindings.findChildViewById(rootView, id);
      if (peltedorBadge == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other ViewGroup.
      return new ReelsGroupViewBinding((RelativeLayout) rootView, badgeContainer, bottomContainer, groupIconContainer, peltedorBadge, titleView);
    }
    // Resolves the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
