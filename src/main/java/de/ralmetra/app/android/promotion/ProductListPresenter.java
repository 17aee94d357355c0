/*
 * Loads list content for a ProductListDisplay from four paths: filtered promotion containers,
 * further pages of filtered promotions, a coupon's products, and a given item list. All paths
 * share the one disposable field. Each load method returns early while that field holds an
 * undisposed subscription, so only one load runs at a time. A finished RxJava subscription reports
 * itself disposed, so the guard blocks only while a load is in flight. onPause disposes the
 * subscription, and every path switches to the Android main thread before its view callbacks run.
 */
package de.ralmetra.app.android.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductListPresenter extends Presenter<ProductListDisplay> {

    /**
     * Used in loadCoupon to turn the loaded coupon into its list of product EANs.
     */
    @VisibleForTesting
    @Inject
    CouponsDisplayController couponsDisplayController;

    @Inject
    PromotionManager promotionManager;

    @Inject
    ShoppingManager shoppingManager;

    @Inject
    CouponManager couponManager;

    /**
     * Package-visible so the fragment's reload can dispose it before forcing a new load.
     */
    Disposable disposable;

    ProductListPresenter() {
        // Injecting here sets the fields before any load method can run. onCreate injects again,
        // overwriting them.
        Injector.getAppComponent().injectProductListPresenter(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        Injector.getAppComponent().injectProductListPresenter(this);
    }

    @Override
    public void onPause() {
        // Stops any pending load, so no view callback arrives while paused.
        RxUtils.disposeQuietly(disposable);
    }

    void loadMore(@NonNull final FilterItem filter) {

        // Skips paging while any load, including an initial one, is still running.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        Timber.d("load more data");

        // The load-more indicator is switched off again by onLoadMoreComplete or onLoadMoreError.
        getView().setLoadingMore(true);

        // First the selected shopping list's EANs are loaded, then they go with the filter to
        // loadFilteredPromotions. Each list that source emits is passed to showItems. With
        // delayErrors false, an inner error ends the stream at once.
        disposable = shoppingManager.loadSelectedListEans()
            .toObservable()
            .flatMap(eans -> (ObservableSource<List>) promotionManager.loadFilteredPromotions(filter, (List) eans),
                false,
                Integer.MAX_VALUE
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onItemsLoaded,
                this::onLoadMoreError,
                this::onLoadMoreComplete,
                Functions.emptyConsumer()
            );
    }

    private void onItemsLoaded(List list) throws Exception {
        getView().showItems(list);
    }

    private void onLoadMoreError(Throwable throwable) throws Exception {
        getView().setLoadingMore(false);
        getView().showLoadError();
        Timber.e(throwable, "load more data failed: %s", throwable.getMessage());
    }

    private void onLoadMoreComplete() throws Exception {
        getView().setLoadingMore(false);
    }

    void loadPromotions(@NonNull final FilterItem filter,
                        final boolean reload) {

        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        // In the fragment, switching refreshing on also resets the endless-scroll listener.
        getView().setRefreshing(true);

        // We must refresh if the view no longer displays any items
        final boolean refreshRequired = !getView().hasItems();
        // A forced load is requested when reload is true or the view shows nothing. For example, a
        // first open with an empty adapter sends true even though reload is false. The EAN source
        // itself is handed to the promotion manager rather than its result.
        disposable = promotionManager
            .loadFilteredProductContainers(filter,
                reload || refreshRequired,
                shoppingManager.loadSelectedListEans()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onContainerLoaded,
                this::onLoadError,
                this::onRefreshComplete,
                Functions.emptyConsumer()
            );
    }

    private void onContainerLoaded(final ProductListContainer container) throws Exception {
        // showContainer uses the period's visibility to choose between showing the list and the
        // empty state.
        getView().showContainer(container, PromotionManager.isPeriodVisible(container.getPeriod()));
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Every failure path stops the spinner, shows a toast, logs, and then renders the empty
        // state.
        getView().setRefreshing(false);
        getView().showLoadError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getView().showEmptyState();
    }

    private void onRefreshComplete() throws Exception {
        getView().setRefreshing(false);
    }

    void loadCoupon(@NonNull String couponEan) {
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        getView().setRefreshing(true);
        // The coupon is loaded by EAN and parsed into product EANs. Those EANs are looked up as
        // promotions and flagged against the shopping list, then wrapped without a period. The
        // single callback pair ends both success and failure.
        disposable = couponManager
            .loadCouponByEan(couponEan)
            .map(couponsDisplayController::parseProducts)
            .flatMap(new CouponProductsMapper(this))
            .flatMap(new ShoppingListStateMapper(this))
            .map(CouponContainerMapper.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPromotionsLoaded, this::onPromotionsError);
    }

    private void onPromotionsLoaded(final ProductListContainer container) throws Exception {
        // true here, so only an empty list leads to the empty state for coupon products.
        getView().showContainer(container, true);
        getView().setRefreshing(false);
    }

    private void onPromotionsError(Throwable throwable) throws Exception {
        getView().setRefreshing(false);
        getView().showLoadError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getView().showEmptyState();
    }

    void loadItems(@NonNull final List<ProductListItem> items) {
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        getView().setRefreshing(true);
        // A null list throws a NullPointerException with the message "item is null".
        Objects.requireNonNull(items, "item is null");
        // SingleJust emits the given list once. The container mapper and both callbacks run on the
        // main thread because observeOn precedes map.
        disposable = new SingleJust<>(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ItemsContainerMapper.INSTANCE)
                .subscribe(this::onListLoaded, this::onListError);
    }

    private void onListLoaded(final ProductListContainer container) throws Exception {
        getView().showContainer(container, true);
        getView().setRefreshing(false);
    }

    private void onListError(Throwable throwable) throws Exception {
        getView().setRefreshing(false);
        getView().showLoadError();
        Timber.e(throwable, "error while loading promotions:  %s", throwable.getMessage());
        getView().showEmptyState();
    }

    /**
     * The coupon's product EANs are looked up as promotions.
     */
    static final class CouponProductsMapper implements Function<List<String>, SingleSource<List<PromotionV2>>> {
        private final ProductListPresenter presenter;

        CouponProductsMapper(ProductListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public SingleSource<List<PromotionV2>> apply(List<String> eans) {
            return presenter.promotionManager.fetchPromotionsForEans(eans);
        }
    }

    /**
     * Each promotion is flagged when its EAN is on the selected shopping list.
     */
    static final class ShoppingListStateMapper implements Function<List<PromotionV2>, SingleSource<List<ProductListItem>>> {
        private final ProductListPresenter presenter;

        ShoppingListStateMapper(ProductListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public SingleSource<List<ProductListItem>> apply(List<PromotionV2> promotions) {
            // A null EAN list counts as an empty list. For EANs [A, B] and promotions with EANs A
            // and C, A is flagged as on the list and C is not.
            return presenter.shoppingManager.loadSelectedListEans().map(eans -> {
                final List<ProductListItem> items = new ArrayList<>();
                for (PromotionV2 promotion : promotions) {
                    items.add(new PromotionDisplayModel(promotion, eans != null && eans.contains(promotion.getEan())));
                }
                return items;
            });
        }
    }

    /**
     * A coupon's products have no promotion period.
     */
    static final class CouponContainerMapper implements Function<List<ProductListItem>, ProductListContainer> {
        /**
         * Stateless, so one shared instance serves every load.
         */
        static final CouponContainerMapper INSTANCE = new CouponContainerMapper();

        @Override
        public ProductListContainer apply(List<ProductListItem> items) {
            return new ProductListContainer(Optional.empty(), items);
        }
    }

    /**
     * Saved items have no promotion period.
     */
    static final class ItemsContainerMapper implements Function<List<ProductListItem>, ProductListContainer> {
        static final ItemsContainerMapper INSTANCE = new ItemsContainerMapper();

        @Override
        public ProductListContainer apply(List<ProductListItem> items) {
            return new ProductListContainer(Optional.empty(), items);
        }
    }
}
