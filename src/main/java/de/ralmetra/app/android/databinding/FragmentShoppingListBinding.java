/*
 * Binds the fragment_shopping_list layout to twelve typed fields and one placeholder include.
 * inflate builds the tree and passes the root to bind. bind resolves every child by ID from the
 * root, in the order of its lookups, and wraps the placeholder in its nested binding. Only then
 * does it call the private constructor. A single missing ID makes bind throw instead of returning.
 * Several fields have near-identical names but distinct IDs and types, so each must be matched to
 * the right ID when the layout changes.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shopping.SearchResultsView;
import de.ralmetra.app.android.ui.view.RalmetraSearchView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import de.ralmetra.app.android.ui.shopping.ShoppingListView;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * refreshLayout (refresh_layout) and swipeRefreshLayout (swipe_refresh_layout) are two separate
   * SwipeRefreshLayouts, and both must exist.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchResultsView searchResultsView;

  /**
   * Typed as plain View, so the view with this ID can be of any View class.
   */
  @NonNull
  public final View searchToolbar;

  @NonNull
  public final RalmetraSearchView searchView;

  /**
   * shoppingList is the ShoppingListView with ID shopping_list. shoppingListView, despite its
   * name, is the RecyclerView with ID shopping_list_view.
   */
  @NonNull
  public final ShoppingListView shoppingList;

  @NonNull
  public final RecyclerView shoppingListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView emptyContainer;

  @NonNull
  public final FrameLayout searchFallbackContainer;

  @NonNull
  public final PlaceholderViewBinding placeholder;

  /**
   * Private; bind calls it only after all thirteen lookups have succeeded.
   */
  private FragmentShoppingListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerLayout,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SearchResultsView searchResultsView,
      @NonNull View searchToolbar,
      @NonNull RalmetraSearchView searchView,
      @NonNull ShoppingListView shoppingList,
      @NonNull RecyclerView shoppingListView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar,
      @NonNull NestedScrollView emptyContainer,
      @NonNull FrameLayout searchFallbackContainer,
      @NonNull PlaceholderViewBinding placeholder) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.searchResultsView = searchResultsView;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
    this.shoppingList = shoppingList;
    this.shoppingListView = shoppingListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.emptyContainer = emptyContainer;
    this.searchFallbackContainer = searchFallbackContainer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order runs header, refresh layout, search results, search toolbar, search view,
    // shopping list, list view, swipe layout, toolbar, empty container, fallback container,
    // placeholder. id always holds the current step, so if both search_view and placeholder were
    // missing, search_view is reported.
    missingId: {
      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_results_view;
      SearchResultsView searchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsView == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      RalmetraSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      // Each found view is assigned to its declared type. A layout view of a different class
      // throws ClassCastException here rather than returning null.
      ShoppingListView shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.shopping_list_view;
      RecyclerView shoppingListView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      // The empty container must be a NestedScrollView in the layout.
      NestedScrollView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.search_fallback_container;
      FrameLayout searchFallbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFallbackContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder is found as a plain View, and its own children are resolved by the nested
      // binding.
      PlaceholderViewBinding binding_placeholder = PlaceholderViewBinding.bind(placeholder);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentShoppingListBinding((FrameLayout) rootView, headerLayout, refreshLayout, searchResultsView, searchToolbar, searchView, shoppingList, shoppingListView, swipeRefreshLayout, toolbar, emptyContainer, searchFallbackContainer, binding_placeholder);
    }
    // Only reached through a break. The message carries the full resource name of the first
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
