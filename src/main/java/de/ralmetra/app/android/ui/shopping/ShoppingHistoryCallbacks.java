package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.models.coupon.CouponDisruptorState;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * One class serves several RxJava callbacks. accept handles kind 1 and treats any other
 * kind as the failure path. apply handles kinds 3 and 4 and treats any other kind as clearing a
 * history by list id.
 */
public final class ShoppingHistoryCallbacks implements Consumer, Function {

    // Selects which callback this instance performs
    public final int kind;
    public final ShoppingHistoryPresenter presenter;

    public ShoppingHistoryCallbacks(final ShoppingHistoryPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object param) {
        switch (kind) {
            // Kind 0 (open a history item's product through display.openProduct, which no version
            // has) is built nowhere: removed as a dead branch.
            case 1: {
                final List items = (List) param;
                final ShoppingHistoryPresenter presenter = this.presenter;

                presenter.display.showHistory(items);
                // The loading flag is cleared only after the history has been handed to the
                // display.
                presenter.display.setLoading(false);
                return;
            }
            default: {
                // loading the history failed
                final ShoppingHistoryPresenter presenter = this.presenter;
                presenter.display.hideRefreshing();
                presenter.display.setLoading(false);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object param) {
        switch (kind) {
            case 3: {
                final ShoppingList.HistoryItem historyItem = (ShoppingList.HistoryItem) param;
                return this.presenter.shoppingManager.deleteHistoryItem(historyItem);
            }
            case 4: {
                final ShoppingList.HistoryItem historyItem = (ShoppingList.HistoryItem) param;
                final ShoppingHistoryPresenter shoppingHistoryPresenter = this.presenter;

                final String ean = historyItem.getEan();
                // Coupon status is looked up only for items with an EAN. Without one, the display
                // gets a null state.
                final CouponDisruptorState state = ean != null
                        ? CouponDisruptorStateHelperKt.blockingDetermineStatus(
                                shoppingHistoryPresenter.couponStateHelper, ean)
                        : null;
                final long id = historyItem.getId();
                final String title = historyItem.getTitle();
                // An empty Optional becomes null position info, so the display row carries no
                // product link.
                final ShoppingList.ProductPositionInfo info =
                        (ShoppingList.ProductPositionInfo) ShoppingManager.toPositionInfo(historyItem)
                                .orElse(null);

                return new ShoppingListItem.ShoppingHistoryItemDisplay(
                        id,
                        title,
                        info,
                        state);
            }
            default: {
                // The value must be a boxed Long list id, or the cast throws.
                final Long listId = (Long) param;
                return presenter.shoppingManager.clearHistory(listId);
            }
        }
    }
}
