/*
 * Wraps the reels title layout: a FrameLayout root with a title TextView and an arrow ImageView.
 * The public constructor lets a view that looked up its own children build the binding. bind does
 * the same lookup by ID and fails with a NullPointerException that names the first child not
 * found.
 */
package com.fentavio.peltedor.databinding;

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

import com.fentavio.peltedor.R;

public final class ReelsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView arrowView;

  // ReelsTitleView looks its views up itself and builds the binding from them.
  public ReelsTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView arrowView) {
    // No null checks run here, so direct callers must supply views that exist.
    this.rootView = rootView;
    this.titleView = titleView;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReelsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReelsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.reels_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReelsTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // arrowView is checked first, so a layout missing both children reports arrowView.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, title before arrow, not the lookup order.
      return new ReelsTitleBinding((FrameLayout) rootView, titleView, arrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
