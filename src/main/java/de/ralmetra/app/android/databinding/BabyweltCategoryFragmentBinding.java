/*
 * Holds the content container and list, the placeholder container, the swipe refresh layout and
 * the included toolbar of babywelt_category_fragment. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up the five ids in field order, wraps the toolbar view in
 * a BabyweltToolbarBinding and builds the holder only when every lookup succeeds. The first
 * missing id is named in a NullPointerException.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyweltCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout placeholderContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Exposed as its own binding, so the toolbar's children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final BabyweltToolbarBinding toolbarLayout;

  private BabyweltCategoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull FrameLayout placeholderContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BabyweltToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.placeholderContainer = placeholderContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyweltCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyweltCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it in the next step when
    // attachToParent is true, which fails in addView if the parent is null.
    View root = inflater.inflate(R.layout.babywelt_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyweltCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View, and BabyweltToolbarBinding.bind runs only after this null
      // check, so it never receives null.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      BabyweltToolbarBinding binding_toolbarLayout = BabyweltToolbarBinding.bind(toolbarLayout);

      // The root cast requires babywelt_category_fragment to have a FrameLayout root; otherwise a
      // ClassCastException is thrown even though all ids were found.
      return new BabyweltCategoryFragmentBinding((FrameLayout) rootView, contentContainer,
          contentList, placeholderContainer, swipeRefreshLayout, binding_toolbarLayout);
    }
    // If swipe_refresh_layout is missing, id holds R.id.swipe_refresh_layout here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
