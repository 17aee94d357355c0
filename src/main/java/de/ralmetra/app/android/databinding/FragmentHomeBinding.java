/*
 * Gives the home screen's views typed, non-null fields, so callers can reach the toolbar,
 * pull-to-refresh container, list and search widgets without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which finds each required child by id and only then builds the
 * object through the private constructor. A missing child stops construction with a
 * NullPointerException naming that id, so a binding that exists has all seven views set.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.RalmetraSearchView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBarContainer;

  @NonNull
  public final RalmetraSearchView searchView;

  @NonNull
  public final View searchViewOverlay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull View searchBarContainer,
      @NonNull RalmetraSearchView searchView,
      @NonNull View searchViewOverlay,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.recyclerView = recyclerView;
    this.searchBarContainer = searchBarContainer;
    this.searchView = searchView;
    this.searchViewOverlay = searchViewOverlay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is left false here and done by addView below when asked. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that failed; checks run in field order and stop at the first missing view.
    missingId: {
      id = R.id.home_layout;
      FrameLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      View searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      RalmetraSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_overlay;
      View searchViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchViewOverlay == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, and it runs only after all seven
      // lookups have passed.
      return new FragmentHomeBinding((FrameLayout) rootView, homeLayout, recyclerView, searchBarContainer, searchView, searchViewOverlay, swipeRefreshLayout, toolbar);
    }
    // Example: if home_layout is found but recycler_view is not, id is R.id.recycler_view here and
    // the message ends with a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
