/*
 * Handles taps on a search result row, and the kind fixed at construction picks the action. Kind 0
 * passes the result's text, set and position info to the adapter's SearchResultsView. Kind 2 and
 * any unlisted kind ask that view to toggle the result. Both hand over a ShoppingMultiAction of
 * kind 0, which flips the row's add button when the work completes. Kind 1 instead sends the
 * holder's last product id back to the search callback as a new query.
 */
package de.ralmetra.app.android.ui.shopping;

import android.text.TextUtils;
import android.view.View;

import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.shopping.search.SearchResult;

public final class SearchResultClickListener implements View.OnClickListener {
  public final SearchResultsAdapter.SearchResultViewHolder holder;

  public final int kind;

  public SearchResultClickListener(SearchResultsAdapter.SearchResultViewHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    SearchResultsAdapter.SearchResultViewHolder holder = this.holder;
    switch(this.kind) {
      case 2: {
        SearchResultsView view = holder.getOuterAdapter().view;
        // Without a view the tap is ignored.
        if (view != null) {
          view.onToggle(holder.result, new ShoppingMultiAction(holder, 0));
        }
        return;
      }
      case 1: {
        int viewType = SearchResultsAdapter.SearchResultViewHolder.SEARCH_RESULT_VIEW_TYPE;
        // A null or empty product id leaves the query unchanged.
        if(!TextUtils.isEmpty(holder.getLastProductId())) {
          holder.getOuterAdapter().view.searchListCallback.onQueryChange(holder.getLastProductId());
          return;
        }
        return;
      }
      default: {
        SearchResultsView view = holder.getOuterAdapter().view;
        if (view != null) {
          view.onToggle(holder.result, new ShoppingMultiAction(holder, 0));
        }
        return;
      }
      case 0: {
        SearchResultsView v0 = holder.getOuterAdapter().view;
        if (v0 != null) {
          SearchResult result = holder.result;
          // Position info stored on the holder wins over the info carried by the result. For
          // example, a holder with no info falls back to result.info.
          ShoppingList.ProductPositionInfo info = holder.positionInfo;
          v0.onPositionAction(result.text, result.set, info == null ? result.info : info, new ShoppingMultiAction(holder, 0));
          return;
        }
        return;
      }
    }
  }
}
