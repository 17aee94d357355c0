package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;
import de.ralmetra.app.android.business.dao.model.ShoppingList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Loads, restores and clears the history of the currently selected list, and re-adds items from
 * it.
 */
public class ShoppingHistoryPresenter extends Presenter<ShoppingHistoryDisplay>
        implements BaseShoppingPresenter {

    /**
     * Cleared in onPause, which drops running work; the activity reloads the history on resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    ShoppingManager shoppingManager;
    @Inject
    CouponManager couponManager;

    /**
     * Injects itself because it is created directly with new in createPresenter.
     */
    ShoppingHistoryPresenter() {
        Injector.getAppComponent().injectShoppingHistoryPresenter(this);
    }

    @Override
    public void attachEditPositionContract(@NotNull final ShoppingEditPositionContract contract) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void removeItem(final long recordIdToRemove) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void onPause() {
        disposables.clear();
    }

    /**
     * The loading indicator is turned off again on both the success path and the error path.
     */
    void loadHistory() {
        getView().setLoading(true);
        disposables.add(shoppingManager.getSelectedShoppingList()
                .n(ShoppingList::getId)
                .i(shoppingManager::loadHistoryForListId)
                .x()
                .s(ItemsFilter.INSTANCE)
                .y(new HistoryItemDisplayMapper(this))
                .M()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .t(this::onHistoryLoaded, this::onLoadError));
    }

    /**
     * Finds the history entry by list id, name and EAN and marks it as new. The screen is then
     * told to drop the entry.
     */
    void restoreItem(final String name, final String ean) {
        disposables.add(shoppingManager.getSelectedShoppingList()
                .n(ShoppingList::getId)
                .i(listId -> shoppingManager.getPositionInHistory(listId, name, ean))
                .i(item -> shoppingManager.markItemAsNew(item, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .t(this::onItemRestored, ErrorHandler.INSTANCE));
    }

    /**
     * On success the screen closes. Errors are only logged, and the screen stays open.
     */
    void clearHistory() {
        disposables.add(shoppingManager.getSelectedShoppingList()
                .n(ShoppingList::getId)
                .j(shoppingManager::clearHistory)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .r(this::onLoadComplete, ErrorLogger.INSTANCE));
    }

    /**
     * A failure is reported through showRestoreError. The method reference takes its view from
     * getView() when the chain is built, not when the error arrives.
     */
    @Override
    public void addProduct(@NonNull String name, @Nullable HasProductInfos productInfos,
                           @Nullable Action onAnimationEnd) {
        disposables.add(new CompletableFromSingle<>(
                shoppingManager.addPosition(shoppingManager.getSelectedShoppingList(), name,
                        Position.Origin.HISTORY, productInfos)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .r(() -> onItemAdded(onAnimationEnd, name, productInfos),
                        getView()::showRestoreError));
    }

    private void onItemAdded(final Action onAnimationEnd,
                             @NonNull final String name,
                             @Nullable final HasProductInfos productInfos) throws Exception {
        // The animation callback is optional and runs before the screen is updated.
        if (onAnimationEnd != null) {
            onAnimationEnd.run();
        }
        getView().showItemAdded(name, productInfos != null ? productInfos.getBrand() : null);
        EventBus.getDefault().post(ShoppingItemAddedEvent.forHistory(name, productInfos));
    }

    /**
     * The screen is closed before loading is reset, so the indicator ends hidden even on failure.
     */
    private void onLoadError(final Throwable throwable) throws Exception {
        getView().closeOnError(throwable);
        getView().setLoading(false);
    }

    private void onHistoryLoaded(final List<ShoppingHistoryItemDisplay> historyItemDisplays)
            throws Exception {
        getView().showHistory(historyItemDisplays);
        getView().setLoading(false);
    }

    private void onItemRestored(final ShoppingHistoryItem shoppingHistoryItem) throws Exception {
        getView().onItemDeleted(shoppingHistoryItem.getTitle(), shoppingHistoryItem.getEan());
    }

    private void onLoadComplete() throws Exception {
        getView().close();
    }
}
