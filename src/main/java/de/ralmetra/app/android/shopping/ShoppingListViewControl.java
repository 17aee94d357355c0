package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import java.util.List;
import java.util.Map;

/**
 * The control the list view hands its display work to.
 */
public interface ShoppingListViewControl extends View.OnFocusChangeListener {

	void onSyncStarted();

	void showShareDialog(@NonNull String title, @NonNull String subject);

	void clearList();

	boolean hasPosition(long id);

	void onPositionChanged(@NonNull ShoppingPositionItemDisplay pos, boolean scrollToItem);

	void onListShared();

	void showMessage(@NonNull String message);

	void onItemRemoved();

	void setLoading(boolean loading);

	void updateEditState(boolean hideBanner, boolean overrideExistingMessage);

	void showInfo(@NonNull String message);

	void showContents(boolean scrollFullyDown, boolean overrideExistingMessage);

	void onPositionMoved(int from, int to);

	/**
	 * Returning false makes showList skip the redraw.
	 */
	boolean hasChanged(@NonNull ShoppingListContents items);

	void setFilter(String filter);

	void showSearchResults(Map<SearchResultSet, List<SearchResult>> listMap);

	void bindSearchView(@NonNull RalmetraSearchView.SearchViewControl<Map<SearchResultSet, List<SearchResult>>> control);

	void onError(Throwable error);

	/**
	 * Must not return null. The list view keeps the first result for good.
	 */
	@NonNull
	List<GroupProposal> getGroupProposals();

	void onLoading();

	void resetList();

	@Override
	void onFocusChange(View view, boolean b);

	boolean isSearchActive();

	void onResumed();

	/**
	 * While this returns false, every showList call triggers a full load.
	 */
	boolean isInitialSyncDone();
}
