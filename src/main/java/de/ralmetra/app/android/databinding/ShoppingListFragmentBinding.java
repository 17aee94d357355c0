/*
 * Inflates the shopping list fragment layout and keeps typed references to its required views, so
 * callers use fields instead of repeated lookups. The constructor is private, so the static
 * inflate method is the only way to get an instance. It inflates the layout, optionally attaches
 * it, and looks up each id in a fixed order. Two included sub-layouts are wrapped in their own
 * binding classes. The first id that is not found ends the lookup and becomes a
 * NullPointerException naming that resource, so a layout edit that drops or renames one of these
 * ids fails at inflation.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.shopping.SearchResultsView;
import de.ralmetra.app.android.shopping.ShoppingListView;

public final class ShoppingListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts it to CoordinatorLayout, so a layout whose top
   * element is anything else throws ClassCastException during inflate.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView fallback;

  /**
   * Holds a binding for the included sub-layout, built from the view found under placeholder_view
   * rather than the raw view.
   */
  @NonNull
  public final PlaceholderViewBinding placeholderView;

  @NonNull
  public final RalmetraSearchView searchBar;

  @NonNull
  public final NestedScrollView searchFallback;

  /**
   * Also a sub-layout binding, wrapped from the view found under search_fallback_content.
   */
  @NonNull
  public final SearchFallbackBinding searchFallbackContent;

  @NonNull
  public final SearchResultsView searchResultsList;

  @NonNull
  public final ShoppingListView shoppingList;

  @NonNull
  public final SwipeRefreshLayout shoppingListRefreshContainer;

  /**
   * Only assigns fields; every lookup and null check runs in inflate before this is called.
   */
  private ShoppingListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView fallback,
      @NonNull PlaceholderViewBinding placeholderView, @NonNull CoordinatorLayout rootLayout,
      @NonNull RalmetraSearchView searchBar, @NonNull NestedScrollView searchFallback,
      @NonNull SearchFallbackBinding searchFallbackContent,
      @NonNull SearchResultsView searchResultsList, @NonNull ShoppingListView shoppingList,
      @NonNull SwipeRefreshLayout shoppingListRefreshContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fallback = fallback;
    this.placeholderView = placeholderView;
    this.searchBar = searchBar;
    this.searchFallback = searchFallback;
    this.searchFallbackContent = searchFallbackContent;
    this.searchResultsList = searchResultsList;
    this.shoppingList = shoppingList;
    this.shoppingListRefreshContainer = shoppingListRefreshContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params and the view is added explicitly below. parent may be null only when
    // attachToParent is false, because addView is called on it.
    View rootView = inflater.inflate(R.layout.shopping_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fallback;
      NestedScrollView fallback = rootView.findViewById(id);
      if (fallback == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding type before the lookups continue.
      PlaceholderViewBinding binding_placeholderView = PlaceholderViewBinding.bind(placeholderView);

      // The cast happens before the remaining lookups, so a wrong root type fails here even if
      // later ids exist.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.search_bar;
      RalmetraSearchView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_fallback;
      NestedScrollView searchFallback = rootView.findViewById(id);
      if (searchFallback == null) {
        break missingId;
      }

      id = R.id.search_fallback_content;
      View searchFallbackContent = rootView.findViewById(id);
      if (searchFallbackContent == null) {
        break missingId;
      }
      SearchFallbackBinding binding_searchFallbackContent = SearchFallbackBinding.bind(searchFallbackContent);

      id = R.id.search_results_list;
      SearchResultsView searchResultsList = rootView.findViewById(id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      ShoppingListView shoppingList = rootView.findViewById(id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.shopping_list_refresh_container;
      SwipeRefreshLayout shoppingListRefreshContainer = rootView.findViewById(id);
      if (shoppingListRefreshContainer == null) {
        break missingId;
      }

      // The toolbar must exist for inflate to succeed, even though no field of this binding
      // exposes it.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ShoppingListFragmentBinding((CoordinatorLayout) rootView, appBar, fallback,
          binding_placeholderView, rootLayout, searchBar, searchFallback,
          binding_searchFallbackContent, searchResultsList, shoppingList,
          shoppingListRefreshContainer, toolbar);
    }
    // Reached only through a break, with id holding the last id assigned. For example, if
    // search_bar is absent, the four earlier checks pass, id is R.id.search_bar, and
    // getResourceName yields its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
