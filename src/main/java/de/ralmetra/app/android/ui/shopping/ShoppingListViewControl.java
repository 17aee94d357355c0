/*
 * Hooks for a shopping-list view control. Only onFilterChanged and setLoading have no body, so an
 * implementer must supply those two. Every other method has a default that does nothing or returns
 * a fixed answer, so an implementer overrides only what it uses.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.models.product.Product;
import de.ralmetra.app.android.ui.view.RalmetraSearchView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public interface ShoppingListViewControl {

    void onFilterChanged(String filterName);

    default void onResume2() {
    }

    default void showDetails(final String productEan, final String title) {
    }

    default void onRefresh() {
    }

    /**
     * By default every position id counts as selected.
     */
    default boolean isItemSelected(final long listPositionId) {
        return true;
    }

    default void onSearchQuery(final String query) {

    }

    void setLoading(final boolean loading);

    default void onQueryChanged(final String query) {
    }

    default void setToolbarState(final boolean editMode, final boolean isShare) {
    }

    default void onScrollTop() {
    }

    default void onClearSearch() {
    }

    /**
     * Editing is off by default, which matches isEditMode returning false.
     */
    default boolean canEdit() {
        return false;
    }

    default void onItemClicked(final ShoppingListItem.ShoppingPositionItemDisplay item) {
    }

    default boolean shouldShowModel(final ShoppingListModel model) {
        return true;
    }

    default void onTagClick(
            final String brand,
            final Product.Text.Tag type
    ) {
    }

    default void showError(final Throwable throwable) {
    }

    /**
     * The default is an immutable empty list, so callers must not add to it.
     */
    default List getItems() {
        return Collections.emptyList();
    }

    /**
     * Without an override, the filter map is ignored and only a debug log line is written.
     */
    default void showFilters(
            final Map model
    ) {
        Timber.d(
                "No SearchViewControl implemented",
                new Object[0]
        );
    }

    default boolean canSearch() {
        return true;
    }

    default void onSwipeRefresh() {
    }

    default void showRefreshing() {
    }

    default boolean isEditMode() {
        return false;
    }

    default void onBackPressed() {
    }

    /**
     * Also only writes a debug log line; the control object is not kept.
     */
    default void setSearchViewControl(
            final RalmetraSearchView.RxOnTextChangedListener.Control searchViewController
    ) {
        Timber.d(
                "No SearchViewControl implemented",
                new Object[0]
        );
    }

    default void showContent() {
    }
}
