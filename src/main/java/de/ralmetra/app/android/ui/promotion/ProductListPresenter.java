/*
 * Loads product list data for a ProductListDisplay through RxJava, with one load in flight at a
 * time: each load method returns at once while the disposable field holds a live subscription.
 * Four entry points cover filtered promotions (first load or refresh), further pages of a filter,
 * a coupon's products, and cached shopping-list items refreshed on an IO thread. Each delivers its
 * result on the main thread to a handler that updates the display and clears its refresh or
 * load-more indicator. destroy disposes the current subscription.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.filter.FilterItem;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.core.Optional;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductListPresenter extends Presenter<ProductListDisplay> {

    @Inject
    PromotionManager promotionManager;

    @Inject
    ShoppingManager shoppingManager;

    @Inject
    CouponManager couponManager;

    /**
     * This is the guard shared by all load methods. A subscription blocks new loads until it
     * terminates or is disposed; the fragment's reloadPromotions and destroy dispose it.
     */
    Disposable disposable;

    ProductListPresenter() {
        DIComponentKt.getDiComponent().injectProductListPresenter(this);
    }

    private void onContainerLoaded(@NonNull ProductListContainer result) throws Exception {
        getDisplay().showContent(result, true);
        getDisplay().setRefreshing(false);
    }

    private void onItemsLoaded(List<ProductListItem> result) throws Exception {
        getDisplay().appendItems(result);
    }

    private void onFilterLoaded(@NonNull ProductListContainer result) throws Exception {
        // Used for coupon results, whose container carries no period. What isCurrentPeriod returns
        // for null therefore decides whether showContent hides the placeholder.
        getDisplay().showContent(result, PromotionManager.isCurrentPeriod(result.getPromotionPeriod()));
        getDisplay().setRefreshing(false);
    }

    private void onFilteredContainerLoaded(@NonNull ProductListContainer result) throws Exception {
        getDisplay().showContent(result, true);
        getDisplay().setRefreshing(false);
    }

    /**
     * A failed page keeps the rows already shown and only removes the loading row and shows the
     * error.
     */
    private void onLoadMoreError(Throwable throwable) throws Exception {
        getDisplay().setLoadingMore(false);
        getDisplay().showError();
        Timber.e(throwable, "load more data failed: %s", throwable.getMessage());
    }

    private void onLoadComplete() throws Exception {
        getDisplay().setRefreshing(false);
    }

    private void onLoadMoreComplete() throws Exception {
        getDisplay().setLoadingMore(false);
    }

    /**
     * Stops the spinner, shows the error toast, logs, and falls back to the placeholder.
     * handleRefreshError and handleListLoadError do exactly the same for the filter and coupon
     * loads.
     */
    private void handleInitialLoadError(Throwable throwable) throws Exception {
        getDisplay().setRefreshing(false);
        getDisplay().showError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getDisplay().showPlaceholder();
    }

    private void handleRefreshError(Throwable throwable) throws Exception {
        getDisplay().setRefreshing(false);
        getDisplay().showError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getDisplay().showPlaceholder();
    }

    private void handleListLoadError(Throwable throwable) throws Exception {
        getDisplay().setRefreshing(false);
        getDisplay().showError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getDisplay().showPlaceholder();
    }

    void loadPromotions(@NonNull final FilterItem filterItem) {
        if (disposable == null || disposable.isDisposed()) {
            // The loading row is shown before subscribing and removed again on complete or on
            // error.
            getDisplay().setLoadingMore(true);
            // Each page first needs the shopping list, which loadNextPage gets along with the
            // filter. Every list that loadNextPage emits is appended as it arrives.
            disposable = shoppingManager.getOrCreateShoppingList().toObservable()
                    .flatMap(shoppingList -> promotionManager.loadNextPage(filterItem, shoppingList),
                            false,
                            Integer.MAX_VALUE
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onItemsLoaded, this::onLoadMoreError, this::onLoadMoreComplete, Functions.emptyConsumer());
        }
    }

    void loadFilteredPromotions(@NonNull final FilterItem filterItem, boolean withRefresh) {
        if (disposable == null || disposable.isDisposed()) {
            getDisplay().setRefreshing(true);
            // An empty list forces a refresh. For example, the first call from onViewCreated
            // passes false, but hasMore is false then, so refresh becomes true. A later call with
            // false while items exist keeps false.
            boolean refresh = !getDisplay().hasMore() ? true : withRefresh;

            // The shopping-list source itself is passed rather than its result. On completion
            // onLoadComplete clears the spinner again.
            disposable = promotionManager.getFilteredPromotions(filterItem, refresh, shoppingManager.getOrCreateShoppingList())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFilteredContainerLoaded, this::handleRefreshError, this::onLoadComplete, Functions.emptyConsumer());
        }
    }

    void loadCoupon(@NonNull final String couponEan) {
        if (disposable == null || disposable.isDisposed()) {
            getDisplay().setRefreshing(true);
            // coupon -> its product EANs -> promotions -> list items -> container
            Single<ProductListContainer> single = new SingleMap<>(
                    new SingleFlatMap<>(
                            new SingleFlatMap<>(
                                    new SingleMap<>(couponManager.getCoupon(couponEan),
                                            coupon -> (List<String>) new ArrayList<>(coupon.getProductEans())),
                                    promotionIds -> promotionManager.getPromotionsByIds(promotionIds)),
                            promotions -> promotionManager.toProductListItems(promotions, shoppingManager.getOrCreateShoppingList())),
                    items -> new ProductListContainer(Optional.empty(), items))
                    .observeOn(AndroidSchedulers.mainThread());
            // The observer is built separately so it can be stored as the disposable. After
            // success or error it reports itself disposed, which lets the next load start.
            ConsumerSingleObserver<ProductListContainer> observer =
                    new ConsumerSingleObserver<>(this::onFilterLoaded, this::handleListLoadError);
            single.subscribe(observer);
            disposable = observer;
        }
    }

    void loadShoppingList(@NonNull final List<ProductListItem> cached) {
        if (disposable == null || disposable.isDisposed()) {
            getDisplay().setRefreshing(true);

            // refreshItems runs on an IO thread. The container is built on the main thread after
            // observeOn, and any failure goes to handleInitialLoadError.
            disposable = new SingleFromCallable<>(() -> promotionManager.refreshItems(cached))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(items -> new ProductListContainer(Optional.empty(), items))
                    .subscribe(this::onContainerLoaded, this::handleInitialLoadError);
        }
    }

    @Override
    public void create(@Nullable Bundle savedInstanceState) {
        // Injects again on create, replacing the managers already set by the constructor.
        DIComponentKt.getDiComponent().injectProductListPresenter(this);
    }

    @Override
    public void destroy() {
        // Afterwards the guard reads as disposed, so a later load call would start a new
        // subscription.
        RxStreamsKt.disposeQuietly(disposable);
    }
}
