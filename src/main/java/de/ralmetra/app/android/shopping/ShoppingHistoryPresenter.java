/*
 * Loads, restores, clears and re-adds history entries of the currently selected shopping list.
 * Each chain starts from the selected list and its id, runs on the IO scheduler and delivers its
 * result to the ShoppingHistoryDisplay on the main thread. Every subscription goes into one
 * CompositeDisposable that onPause clears, so results that arrive after a pause are dropped, and
 * the activity loads again in onResume. Edit, refresh and remove by record id throw
 * UnsupportedOperationException, so the history adapter must not call them.
 */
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

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

public class ShoppingHistoryPresenter extends Presenter<ShoppingHistoryDisplay>
        implements BaseShoppingPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    ShoppingManager shoppingManager;
    @Inject
    CouponManager couponManager;

    /**
     * The managers are injected here, so they are set before any chain below can run.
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
        // clear disposes the running chains but keeps the container usable for the next
        // loadHistory after resume.
        disposables.clear();
    }

    void loadHistory() {
        // Both the success path and the error path turn the loading indicator off again.
        getView().setLoading(true);
        // The list's history items are flattened, each one is turned into a display item, and they
        // are collected back into one list; an empty history yields an empty list and an empty
        // adapter.
        disposables.add(shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMap(shoppingManager::loadHistoryForListId)
                .toObservable()
                .flatMapIterable(historyItems -> historyItems)
                .map(this::buildHistoryItem)
                .toList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHistoryLoaded, this::onLoadError));
    }

    void restoreItem(final String name, final String ean) {
        // Looks up the entry by list id, name and EAN, then saves it. On success the view removes
        // the matching row, and any failure goes to showRestoreError.
        disposables.add(shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMap(listId -> shoppingManager.loadHistoryItem(listId, name, ean))
                .flatMap(shoppingManager::saveHistoryItem)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemRestored, getView()::showRestoreError));
    }

    void clearHistory() {
        // Deletes the list positions for the selected list id. Success closes the screen; a
        // failure is only logged, and the screen stays as it was.
        disposables.add(shoppingManager.getSelectedShoppingList()
                .map(ShoppingList::getId)
                .flatMapCompletable(shoppingManager::deleteListPositions)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadComplete,
                        throwable -> Timber.e(throwable, "Clearing the history failed: %s", throwable.getMessage())));
    }

    @Override
    public void addProduct(@NonNull String name, @Nullable HasProductInfos productInfos,
                           @Nullable Action onAnimationEnd) {
        // The Single from addPosition is turned into a Completable, so its value is dropped and
        // only completion or failure matters. The selected list goes in as a Single together with
        // the HISTORY origin, and failures reuse showRestoreError.
        disposables.add(new CompletableFromSingle<>(
                shoppingManager.addPosition(shoppingManager.getSelectedShoppingList(), name,
                        Position.Origin.HISTORY, productInfos)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onItemAdded(onAnimationEnd, name, productInfos),
                        getView()::showRestoreError));
    }

    private void onItemAdded(final Action onAnimationEnd,
                             @NonNull final String name,
                             @Nullable final HasProductInfos productInfos) throws Exception {
        // The optional animation callback runs before the view is told about the addition.
        if (onAnimationEnd != null) {
            onAnimationEnd.run();
        }
        getView().showItemAdded(name, productInfos != null ? productInfos.getBrand() : null);
        // The analytics event takes its EAN from productInfos, so with no product infos it carries
        // the name instead.
        EventBus.getDefault().post(ShoppingItemAddedEvent.forHistory(name, productInfos));
    }

    private void onLoadError(final Throwable throwable) throws Exception {
        // closeOnError finishes the activity; the loading indicator is hidden after that call.
        getView().closeOnError(throwable);
        getView().setLoading(false);
    }

    private void onHistoryLoaded(final List<ShoppingHistoryItemDisplay> historyItemDisplays)
            throws Exception {
        getView().showHistory(historyItemDisplays);
        getView().setLoading(false);
    }

    /**
     * As ShoppingPresenter.buildPositionItem: product infos only with an EAN, coupons looked up by
     * the raw EAN.
     */
    private ShoppingHistoryItemDisplay buildHistoryItem(@NonNull final ShoppingHistoryItem item) {
        final HasProductInfos productInfos = item.getEan() != null ? new SimpleProductInfos(item) : null;
        return new ShoppingHistoryItemDisplay(item.getId(), item.getTitle(), productInfos,
                couponManager.getCouponsForEan(item.getEan()));
    }

    private void onItemRestored(final ShoppingHistoryItem shoppingHistoryItem) throws Exception {
        // The title and EAN of the saved entry pick the row that the view removes.
        getView().onItemDeleted(shoppingHistoryItem.getTitle(), shoppingHistoryItem.getEan());
    }

    private void onLoadComplete() throws Exception {
        // Once the history is cleared there is nothing left to show, so the screen closes.
        getView().close();
    }
}
