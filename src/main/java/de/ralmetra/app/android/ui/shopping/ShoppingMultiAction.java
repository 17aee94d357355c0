/*
 * One Rx Action that runs one of six UI follow-ups chosen by kind, and each kind casts target to
 * the type it needs. The follow-ups are: toggle a search result's add button, flip the on-list
 * flag of matching slider results, remove a history row, hide history loading, hide shopping
 * content, or log a successful push and hide shopping loading.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.ui.shopping.search.SearchResult;

import io.reactivex.functions.Action;

import java.util.Objects;

import timber.log.Timber;

public final class ShoppingMultiAction implements Action { public final Object target; public final int kind; public ShoppingMultiAction(Object target, int kind) { this.kind = kind; this.target = target; } @Override public final void run() { Object target = this.target; switch (this.kind) {
    case 0:
      SearchResultsAdapter.SearchResultViewHolder.toggleAddButton(((SearchResultsAdapter.SearchResultViewHolder)target)); return;
    case 1: {
      SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder searchResultsSliderItemViewHolder = (SearchResultsSliderAdapter.SearchResultsSliderItemViewHolder)target;
      SearchResultsSliderAdapter searchResultsSliderAdapterWithResult = searchResultsSliderItemViewHolder.adapter;
      SearchResult searchResultWithResult = searchResultsSliderItemViewHolder.getResult();
      // Every item equal to the holder's result is flipped and redrawn, not only the first. For
      // example, equal items at indexes 1 and 4 both change.
      for (int i = 0; i < searchResultsSliderAdapterWithResult.items.size(); i++) {
        SearchResult item = (SearchResult)searchResultsSliderAdapterWithResult.items.get(i);
        if (Objects.equals(item, searchResultWithResult)) {
          item.onShoppingList = !item.onShoppingList;
          searchResultsSliderAdapterWithResult.notifyItemChanged(i);
        }
      }
      return;
    }
    case 2:
      ShoppingAdapter.HistoryListItemViewHolder historyListItemViewHolder = (ShoppingAdapter.HistoryListItemViewHolder)target;
      ShoppingAdapter shoppingAdapterWithAdapter = historyListItemViewHolder.adapter;
      // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
      // longer bound to the adapter, and then nothing is removed.
      int position = historyListItemViewHolder.getBindingAdapterPosition();
      // Only the removal depends on the check; the return on the same line runs either way.
      if (position != -1)
        shoppingAdapterWithAdapter.modifyItems(new NoOpSelectionCallback(position)); return;

    case 3:
      ShoppingHistoryPresenter historyPresenter = (ShoppingHistoryPresenter)target;
      ((ShoppingHistoryDisplay)historyPresenter.display).hideLoading(); return;
    case 4:
      ((ShoppingDisplay)target).hideContent(); return;
    // Every kind above 4 lands here, so target must then be a ShoppingPresenter.
    default:
      ShoppingPresenter presenter = (ShoppingPresenter)target;
      Timber.d("Changes pushed to server successful", new Object[]{});
      ((ShoppingDisplay)presenter.display).hideLoading(); return;
  }
}}
