/*
 * Binds the fragment_ambiguous_stores layout, a FrameLayout root holding a RecyclerView and an
 * included toolbar. bind checks recycler_view first, then finds the toolbar_layout view and wraps
 * it with ToolbarBinding.bind. If either ID is absent, it throws a NullPointerException naming
 * that ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentAmbiguousStoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Exposed as a nested binding; the raw included view exists only as the local toolbarLayoutView
   * inside bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentAmbiguousStoresBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbiguousStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbiguousStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ambiguous_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbiguousStoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because the wrapping is left to ToolbarBinding.bind on the next
      // step.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentAmbiguousStoresBinding((FrameLayout) rootView, recyclerView, toolbarLayout);
    }
    // If recycler_view is missing, toolbar_layout is never looked up and the message names
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
