package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The control the list view hands its display work to. Only setLoading and showMessage must be
 * implemented (the history screen's control); the rest default to no-ops or fixed answers, as in
 * the current version's ui.shopping.ShoppingListViewControl.
 */
public interface ShoppingListViewControl extends View.OnFocusChangeListener {

	default void onSyncStarted() {
	}

	default void showShareDialog(@NonNull String title, @NonNull String subject) {
	}

	default void clearList() {
	}

	/**
	 * By default every position counts as known (seen), so no row is highlighted, as the current
	 * version's isItemSelected answers true.
	 */
	default boolean hasPosition(long id) {
		return true;
	}

	default void onPositionChanged(@NonNull ShoppingPositionItemDisplay pos, boolean scrollToItem) {
	}

	default void onListShared() {
	}

	void showMessage(@NonNull String message);

	default void onItemRemoved() {
	}

	void setLoading(boolean loading);

	default void updateEditState(boolean hideBanner, boolean overrideExistingMessage) {
	}

	default void showInfo(@NonNull String message) {
	}

	default void showContents(boolean scrollFullyDown, boolean overrideExistingMessage) {
	}

	default void onPositionMoved(int from, int to) {
	}

	/**
	 * Returning false makes showList skip the redraw.
	 */
	default boolean hasChanged(@NonNull ShoppingListContents items) {
		return true;
	}

	default void setFilter(String filter) {
	}

	default void showSearchResults(Map<SearchResultSet, List<SearchResult>> listMap) {
	}

	default void bindSearchView(@NonNull RalmetraSearchView.SearchViewControl<Map<SearchResultSet, List<SearchResult>>> control) {
	}

	default void onError(Throwable error) {
	}

	/**
	 * Must not return null. The list view keeps the first result for good.
	 */
	@NonNull
	default List<GroupProposal> getGroupProposals() {
		return Collections.emptyList();
	}

	default void onLoading() {
	}

	default void resetList() {
	}

	@Override
	default void onFocusChange(View view, boolean b) {
	}

	default boolean isSearchActive() {
		return false;
	}

	default void onResumed() {
	}

	/**
	 * While this returns false, every showList call triggers a full load.
	 */
	default boolean isInitialSyncDone() {
		return true;
	}
}
