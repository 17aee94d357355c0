/*
 * Lets a presenter drive a shopping-list screen: it pushes list models, reports single quantity
 * changes, and switches the loading, empty, refresh and content states. It also reads back edit
 * mode, the share texts and the current items. Each quantity change carries a ListChangeBehavior,
 * whose two flags say whether to refresh the list and whether to animate.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.ui.view.RalmetraSearchView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public interface ShoppingDisplay {
    /**
     * Same as updateModel with forceAnimate false, so an implementer covers both entry points with
     * one method.
     */
    default void displayModel(ShoppingListModel model) {
        updateModel(model, false);
    }

    void showMessage(String message);

    void updateModel(ShoppingListModel model, boolean forceAnimate);

    void onPositionIncremented(
            ShoppingListItem.ShoppingPositionItemDisplay model,
            ListChangeBehavior changeBehavior
    );

    void onPositionDecremented(
            ShoppingListItem.ShoppingPositionItemDisplay model,
            ListChangeBehavior changeBehavior
    );

    void setLoading(boolean loading);

    void hideLoading();

    void setSearchViewControl(
            RalmetraSearchView.RxOnTextChangedListener.Control searchViewControl
    );

    void showError(Throwable error);

    void onRefresh();

    void showEmptyState();

    void hideEmptyState();

    void showModel(ShoppingListModel model);

    void showContent();

    void hideContent();

    boolean isEditMode();

    void showRefreshing();

    void showFilters(Map model);

    String getShareFooter();

    String getShareHeadline();

    List getItems();

    class ListChangeBehavior {

        public final boolean refreshList;
        public final boolean animateChanges;

        public ListChangeBehavior(boolean refreshList, boolean animateChanges) {
            this.refreshList = refreshList;
            this.animateChanges = animateChanges;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListChangeBehavior that = (ListChangeBehavior) o;
            return refreshList == that.refreshList && animateChanges == that.animateChanges;
        }

        @Override
        public final int hashCode() {
            // Hashes both flags plus a fixed TRUE, so equal objects still get equal hashes; for
            // example, (true, false) gives Objects.hash(true, false, TRUE) = 1252360.
            return Objects.hash(refreshList, animateChanges, Boolean.TRUE);
        }


    }
}
