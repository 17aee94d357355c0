/*
 * Gives typed access to the story group layout, a RelativeLayout root holding eleven required
 * children: ten FrameLayout holders and containers plus one profile ImageView. Both inflate
 * overloads hand the new tree to bind, which checks every ID in order. bind either returns a
 * binding whose fields are never null or throws NullPointerException naming the first missing ID.
 * The private constructor means bind is the only way to get an instance.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class StoryGroupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns it without callers
   * needing a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout groupLayerContainer;

  @NonNull
  public final ImageView reelsProfileImage;

  @NonNull
  public final FrameLayout stCartViewHolder;

  @NonNull
  public final FrameLayout stCenterViewHolder;

  @NonNull
  public final FrameLayout stFeedGroupContainer;

  @NonNull
  public final FrameLayout stFooterContainer;

  @NonNull
  public final FrameLayout stGroupItemLayout;

  @NonNull
  public final FrameLayout stGroupItemViewHolder;

  @NonNull
  public final FrameLayout stMessageOverlayContainer;

  @NonNull
  public final FrameLayout stackWidgetContainer;

  private StoryGroupBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout groupLayerContainer, @NonNull ImageView reelsProfileImage, @NonNull FrameLayout stCartViewHolder, @NonNull FrameLayout stCenterViewHolder, @NonNull FrameLayout stFeedGroupContainer, @NonNull FrameLayout stFooterContainer, @NonNull FrameLayout stGroupItemLayout, @NonNull FrameLayout stGroupItemViewHolder, @NonNull FrameLayout stMessageOverlayContainer, @NonNull FrameLayout stackWidgetContainer) {
    this.rootView = rootView;
    this.container = container;
    this.groupLayerContainer = groupLayerContainer;
    this.reelsProfileImage = reelsProfileImage;
    this.stCartViewHolder = stCartViewHolder;
    this.stCenterViewHolder = stCenterViewHolder;
    this.stFeedGroupContainer = stFeedGroupContainer;
    this.stFooterContainer = stFooterContainer;
    this.stGroupItemLayout = stGroupItemLayout;
    this.stGroupItemViewHolder = stGroupItemViewHolder;
    this.stMessageOverlayContainer = stMessageOverlayContainer;
    this.stackWidgetContainer = stackWidgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached afterwards by
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.story_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eleven lookups run in the constructor's parameter order, each setting id before calling
    // findChildViewById; the first null result breaks out with id left on that view, so later IDs
    // are neither checked nor reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.groupLayerContainer;
      FrameLayout groupLayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLayerContainer == null) {
        break missingId;
      }

      // reelsProfileImage is the one lookup typed as ImageView; a view with that ID of another
      // type would throw ClassCastException on assignment.
      id = R.id.reelsProfileImage;
      ImageView reelsProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (reelsProfileImage == null) {
        break missingId;
      }

      id = R.id.stCartViewHolder;
      FrameLayout stCartViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (stCartViewHolder == null) {
        break missingId;
      }

      id = R.id.stCenterViewHolder;
      FrameLayout stCenterViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (stCenterViewHolder == null) {
        break missingId;
      }

      id = R.id.stFeedGroupContainer;
      FrameLayout stFeedGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (stFeedGroupContainer == null) {
        break missingId;
      }

      id = R.id.stFooterContainer;
      FrameLayout stFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (stFooterContainer == null) {
        break missingId;
      }

      id = R.id.stGroupItemLayout;
      FrameLayout stGroupItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stGroupItemLayout == null) {
        break missingId;
      }

      id = R.id.stGroupItemViewHolder;
      FrameLayout stGroupItemViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (stGroupItemViewHolder == null) {
        break missingId;
      }

      id = R.id.stMessageOverlayContainer;
      FrameLayout stMessageOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMessageOverlayContainer == null) {
        break missingId;
      }

      // stackWidgetContainer is the last check; passing it means all eleven children exist.
      id = R.id.stackWidgetContainer;
      FrameLayout stackWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackWidgetContainer == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a RelativeLayout.
      return new StoryGroupBinding((RelativeLayout) rootView, container, groupLayerContainer, reelsProfileImage, stCartViewHolder, stCenterViewHolder, stFeedGroupContainer, stFooterContainer, stGroupItemLayout, stGroupItemViewHolder, stMessageOverlayContainer, stackWidgetContainer);
    }
    // For example, a layout without stFooterContainer passes the first six lookups, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
