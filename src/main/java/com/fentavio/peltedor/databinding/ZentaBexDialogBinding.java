/*
 * Binds the views of the zenta_bex_dialog layout: a root FrameLayout that holds two child
 * FrameLayouts found by id. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each child and throws when one is absent, so a returned binding always has all three
 * views set.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class ZentaBexDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final FrameLayout groupContainer;

  private ZentaBexDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundLayout, @NonNull FrameLayout groupContainer) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.groupContainer = groupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZentaBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZentaBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, and addView is called afterwards only when asked, so bind
    // sees the same root either way; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zenta_bex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZentaBexDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, so the message names
    // the first missing view.
    missingId: {
      id = R.id.backgroundLayout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      FrameLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ZentaBexDialogBinding((FrameLayout) rootView, backgroundLayout, groupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
