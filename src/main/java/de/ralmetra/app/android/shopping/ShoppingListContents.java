/*
 * Snapshot of what the shopping list screen shows, taken from two presenter wrappers. The
 * positions, coupons and clear-list button come from the list wrapper, and the history rows and
 * history button come from the history wrapper. The getters hand back those same objects, without
 * copies.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

import java.util.List;

public class ShoppingListContents {

    private final ShoppingListClearListButtonItem clearButton;
    private final List<ShoppingPositionItemDisplay> positions;
    private final List<ShoppingHistoryItemDisplay> historyItems;
    private final ShoppingListHistoryButtonItem historyButton;
    private final List<ShoppingCouponItemDisplay> coupons;

    /**
     * Both wrappers must be non-null, because each field is read from one of them at construction.
     */
    ShoppingListContents(@NonNull final ShoppingPresenter.ShoppingListContentWrapper itemWrapper,
                         @NonNull final ShoppingPresenter.HistoryContentWrapper historyWrapper) {
        this.positions = itemWrapper.getPositionItems();
        this.clearButton = itemWrapper.getClearListButtonItem();
        this.historyItems = historyWrapper.getItems();
        this.historyButton = historyWrapper.getHistoryButtonItem();
        this.coupons = itemWrapper.getCouponItems();
    }

    List<ShoppingCouponItemDisplay> getCoupons() {
        return coupons;
    }

    @NonNull
    List<ShoppingPositionItemDisplay> getPositions() {
        return positions;
    }

    ShoppingListClearListButtonItem getClearButton() {
        return clearButton;
    }

    @NonNull
    List<ShoppingHistoryItemDisplay> getHistoryItems() {
        return historyItems;
    }

    ShoppingListHistoryButtonItem getHistoryButton() {
        return historyButton;
    }
}
