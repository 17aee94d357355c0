/*
 * Binds the fragment_babywelt_children layout, a FrameLayout root, to eight child views: two
 * RecyclerViews, a close icon, a FloatingActionButton, a LoadingView and three views typed only as
 * View. Unlike the address edit and activations bindings, the loading view here is bound directly
 * as the LoadingView widget rather than wrapped in a nested binding. bind checks each ID in turn
 * and throws a NullPointerException naming the first one it cannot find; otherwise every field is
 * non-null.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * Immutable holder whose only constructor is private, so instances come from bind alone.
 */
public final class FragmentBabyweltChildrenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * childrenList and recyclerView are two distinct RecyclerViews with separate IDs, and bind
   * requires both.
   */
  @NonNull
  public final RecyclerView childrenList;

  @NonNull
  public final ImageView closeIcon;

  /**
   * emptyState, fallbackView and toolbar are plain View fields; callers that need a specific
   * widget type must cast.
   */
  @NonNull
  public final View emptyState;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View fallbackView;

  /**
   * Holds the LoadingView widget itself, found under R.id.loading_view with that type and not
   * wrapped in a binding.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  /**
   * bind is the only caller, and it passes views that have already been null-checked.
   */
  private FragmentBabyweltChildrenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView childrenList,
      @NonNull ImageView closeIcon,
      @NonNull View emptyState,
      @NonNull FloatingActionButton fab,
      @NonNull View fallbackView,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.childrenList = childrenList;
    this.closeIcon = closeIcon;
    this.emptyState = emptyState;
    this.fab = fab;
    this.fallbackView = fallbackView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyweltChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyweltChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root; when requested, the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_babywelt_children, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyweltChildrenBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early exit it holds the ID that failed.
    int id;
    missingId: {
      // Order runs children_list, close_icon, empty_state, fab, fallback_view, loading_view,
      // recycler_view, toolbar; with fab and toolbar both missing, fab is the one reported.
      id = R.id.children_list;
      RecyclerView childrenList = ViewBindings.findChildViewById(rootView, id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fallback_view;
      View fallbackView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentBabyweltChildrenBinding((FrameLayout) rootView, childrenList, closeIcon, emptyState, fab, fallbackView, loadingView, recyclerView, toolbar);
    }
    // Turns the failing int ID into a readable package:id/entry name, so the message shows which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
