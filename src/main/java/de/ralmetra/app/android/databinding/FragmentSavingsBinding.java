/*
 * Binds the fragment_savings layout: a toolbar include, a RecyclerView, an empty-state FrameLayout
 * and a loading include. inflate creates the tree and defers to bind. bind finds each child below
 * the root in that order, wraps the two includes in their nested bindings and constructs the
 * instance. A missing child ends bind with an exception naming its ID.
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

public final class FragmentSavingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LoadingViewDefaultBinding loading;

  /**
   * Private; bind is the only caller, so every field is set to a found, non-null view.
   */
  private FragmentSavingsBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout emptyLayout, @NonNull LoadingViewDefaultBinding loading) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A non-null parent is required
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. id records the
    // current ID, so a layout lacking both recycler_view and loading reports recycler_view.
    missingId: {
      id = R.id.toolbar_layout;
      // The include is fetched as a plain View under a separate local name, so the wrapped binding
      // can take the field's name.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The view with this ID must be a FrameLayout, or the assignment throws ClassCastException.
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding loading = LoadingViewDefaultBinding.bind(loadingView);

      // Requires the layout root to be a FrameLayout.
      return new FragmentSavingsBinding((FrameLayout) rootView, toolbarLayout, recyclerView, emptyLayout, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
