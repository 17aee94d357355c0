/*
 * Binds the fragment_search layout to three typed fields: a RalmetraSearchView, a suggestions
 * RecyclerView and a MaterialToolbar. inflate builds the tree and calls bind. bind resolves the
 * children from the root in that order and either returns a complete binding or throws naming the
 * first missing ID.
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
import de.ralmetra.app.android.ui.view.RalmetraSearchView;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalmetraSearchView searchView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, so the three views are always present.
   */
  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RalmetraSearchView searchView,
      @NonNull RecyclerView suggestionsRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params.
    // The addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it identifies exactly the child that
    // was not found.
    missingId: {
      id = R.id.search_view;
      // The view with this ID must be a RalmetraSearchView. findChildViewById returns null only
      // when no descendant has the ID, not on a type mismatch.
      RalmetraSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler_view;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSearchBinding((FrameLayout) rootView, searchView, suggestionsRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
