/*
 * Gives typed access to the footer layout: a FrameLayout root holding four LinearLayouts and a
 * title TextView. inflate builds the view tree and hands it to bind, which looks up each child by
 * ID in a fixed order and fails with the resource name of the first one absent. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once built.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final LinearLayout storyProgressLayout;

  @NonNull
  public final TextView titleView;

  private FooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout footerContainer, @NonNull LinearLayout footerLayout, @NonNull LinearLayout seekBarLayout, @NonNull LinearLayout storyProgressLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerLayout = footerLayout;
    this.seekBarLayout = seekBarLayout;
    this.storyProgressLayout = storyProgressLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but attaches separately below; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before the lookup, so breaking out of this block leaves id
    // naming the first missing view; for example, if storyProgressLayout is absent, the three
    // earlier lookups succeed and the message names that ID.
    missingId: {
      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.storyProgressLayout;
      LinearLayout storyProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a FrameLayout.
      return new FooterBinding((FrameLayout) rootView, footerContainer, footerLayout, seekBarLayout, storyProgressLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
