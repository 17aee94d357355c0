/*
 * Binds the header layout, a LinearLayout root containing a pager FrameLayout and a story
 * RelativeLayout. inflate creates the tree and calls bind, which finds both children by ID and
 * builds the binding. If a child is missing, bind throws NullPointerException with the resource
 * name of the first missing one.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class StHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stHeaderPagerView;

  @NonNull
  public final RelativeLayout storyContainer;

  private StHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stHeaderPagerView, @NonNull RelativeLayout storyContainer) {
    this.rootView = rootView;
    this.stHeaderPagerView = stHeaderPagerView;
    this.storyContainer = storyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // stHeaderPagerView is checked before storyContainer, so when both are missing the error names
    // stHeaderPagerView.
    missingId: {
      id = R.id.stHeaderPagerView;
      FrameLayout stHeaderPagerView = ViewBindings.findChildViewById(rootView, id);
      if (stHeaderPagerView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      RelativeLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new StHeaderBinding((LinearLayout) rootView, stHeaderPagerView, storyContainer);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
