/*
 * Declares what the shopping screen must offer: list display and single-item refreshes, the search
 * field and its results, loading, error and empty states, an edit dialog and keyboard control. It
 * extends View.OnFocusChangeListener, so implementations also receive focus changes.
 * ListChangeBehavior bundles three flags that are passed with updatePositionItem and
 * refreshPositionItem to say whether to refresh the list, scroll to the item and update the
 * search.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.RalmetraSearchView;
import de.ralmetra.app.android.shopping.search.SearchResult;
import de.ralmetra.app.android.ui.shopping.GroupProposal;

import java.util.List;
import java.util.Map;
import java.util.Objects;

interface ShoppingDisplay extends View.OnFocusChangeListener {

    void clearSearch();

    void hideSearch();

    void displayListContents(@NonNull ShoppingListContents contents);

    void refreshPositionItem(@NonNull ShoppingPositionItemDisplay displayItem, @NonNull ListChangeBehavior listChangeBehavior);

    void updatePositionItem(@NonNull ShoppingPositionItemDisplay positionItem, @NonNull ListChangeBehavior behavior);

    void setListTitle(@NonNull String title);

    @NonNull String getSearchQuery();

    @NonNull String getListTitle();

    boolean isEditing();

    void setSearchQuery(@NonNull final String text);

    void showList(@NonNull ShoppingListContents contents);

    void showSearchResults(Map<SearchResultSet, List<SearchResult>> result);

    /**
     * The control is typed to the same result map that showSearchResults receives.
     */
    void setSearchViewControl(@NonNull final RalmetraSearchView.SearchViewControl<Map<SearchResultSet, List<SearchResult>>> searchViewControl);

    void showListContents(@NonNull ShoppingListContents contents, boolean forHistory);

    void showLoading();

    void showError(Throwable error);

    void showEmptyState();

    @NonNull List<GroupProposal> getGroupProposals();

    void setSearchEnabled(boolean enabled);

    void showEditDialog(boolean deleteVisible, String title, String ean);

    void hideKeyboard();

    /**
     * The private constructor limits instances to the three combinations the factories below
     * create.
     */
    class ListChangeBehavior {
        private final boolean refreshList;
        private final boolean scrollToItem;
        private final boolean updateSearch;

        private ListChangeBehavior(final boolean refreshList,
                                   final boolean scrollToItem,
                                   final boolean updateSearch) {
            this.refreshList = refreshList;
            this.scrollToItem = scrollToItem;
            this.updateSearch = updateSearch;
        }

        static ListChangeBehavior forAddition() {
            // Refresh only: refreshList is true, while scrollToItem and updateSearch are false.
            return new ListChangeBehavior(true, false, false);
        }

        static ListChangeBehavior forScroll() {
            // Scroll only, without refreshing the list or the search.
            return new ListChangeBehavior(false, true, false);
        }

        static ListChangeBehavior forFullUpdate() {
            // All three flags are set.
            return new ListChangeBehavior(true, true, true);
        }

        public boolean shouldUpdateSearch() {
            return updateSearch;
        }

        public boolean shouldScrollToItem() {
            return scrollToItem;
        }

        public boolean shouldRefreshList() {
            return refreshList;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // The exact class is compared, so equality holds only between instances of this class
            // with the same three flags.
            if (o == null || getClass() != o.getClass()) return false;
            final ListChangeBehavior that = (ListChangeBehavior) o;
            return refreshList == that.refreshList &&
                   updateSearch == that.updateSearch &&
                   scrollToItem == that.scrollToItem;
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal behaviors get equal
            // hashes.
            return Objects.hash(refreshList, updateSearch, scrollToItem);
        }
    }
}
