package de.ralmetra.app.android.business.promotion;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.PromotionMapperKt;
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.filter.FilterItem;
import de.ralmetra.app.android.ui.promotion.ProductListContainer;
import de.ralmetra.app.android.ui.promotion.ProductListItem;
import de.ralmetra.app.android.ui.promotion.PromotionDisplayModel;

import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.web.promotion.api.PromotionApi;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import de.ralmetra.app.web.promotion.model.PromotionEanListDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

import kotlinx.coroutines.rx2.RxSingleKt;

import timber.log.Timber;

/**
 * Sync component that keeps the promotion EAN lists current, falling back to the stored lists.
 */
public class PromotionManager implements SyncComponent {

    public final PromotionDataStorage dataStorage;

    public final PromotionApi api;
    public final World world;

    @Inject

    public PromotionManager(
            @NonNull PromotionDataStorage dataStorage,
            @NonNull PromotionApi api,
            @NonNull World world
    ) {
        this.dataStorage = dataStorage;
        this.api = api;
        this.world = world;
    }

    /**
     * Always yields a result when the stored lists can be read, whether or not the device is
     * online.
     */
    @NonNull
    public final Single syncPromotions(@NonNull Trigger trigger) {
        // Without a connection the locally stored lists are used instead
        if (!world.getConnection().isInternetAvailable()) {
            Timber.Forest.d("No internet connection, skip syncing and try next time");
            return loadPromotionEanLists();
        }

        // Error recovery sits before the last step, so step 1 runs on fetched and recovered
        // results alike. doOnSuccess sees only the fetched result.
        return api.fetchPromotionEanLists(trigger.getValue())
                  .flatMap((io.reactivex.functions.Function) new PromotionStepFunction(this, 0))
                  .subscribeOn(Schedulers.io())
                  .doOnSuccess(lists -> timber.log.Timber.Forest.d("Promotion EAN lists fetched"))
                  .onErrorResumeNext(new PromotionStepFunction(this, 2))
                  .flatMap(new PromotionStepFunction(this, 1));
    }

    /**
     * Bridges the coroutine that reads the stored lists into a Single.
     */
    public final Single<List<PromotionEanListDto>> loadPromotionEanLists() {
        return PromotionDataStorageKt.rxLoadPromotionEanLists(dataStorage);
    }

    /**
     * Only completion or error reaches the caller. The synced lists are dropped.
     */
    @Override
    public final Completable runSync(boolean force, @NonNull SyncSource trigger) {
        return syncPromotions(trigger).ignoreElement();
    }

    /**
     * A period is active while it is a promotion week and now lies between its visibility bounds
     * (as the older manager's isPeriodVisible).
     */
    public static boolean isActive(@Nullable PromotionPeriodV2 period) {
        if (period == null || !period.getPromotionWeek()) {
            return false;
        }
        final Date from = period.getVisibleFrom();
        final Date till = period.getVisibleUntil();
        return from != null && till != null && DateTimeUtils.isBetween(new Date(), from, till);
    }

    /**
     * A list's items count as available only while its period is the visible one (the older
     * product list's check). GUESS: a list bound to no period (coupon lists, which the older list
     * always showed) counts as current.
     */
    public static boolean isCurrentPeriod(@Nullable PromotionPeriodV2 period) {
        return period == null || isActive(period);
    }

    /**
     * The EANs of every stored list whose visibility window contains now (an EAN in several
     * visible lists appears once per list).
     */
    private Single<List<String>> loadVisibleEans() {
        return loadPromotionEanLists().map(lists -> {
            final List<String> eans = new ArrayList<>();
            final Date now = new Date();
            for (PromotionEanListDto list : lists) {
                if (list.getEans() != null && list.getVisibleFrom() != null && list.getVisibleUntil() != null
                        && DateTimeUtils.isBetween(now, list.getVisibleFrom(), list.getVisibleUntil())) {
                    eans.addAll(list.getEans());
                }
            }
            return eans;
        });
    }

    /**
     * The promotions with these EANs: each is fetched and stored, and read from storage when the
     * fetch fails. EANs found nowhere are left out.
     */
    public Single<List<PromotionV2>> getPromotionsByIds(@NonNull List<String> eans) {
        return Observable.fromIterable(eans)
                .concatMapMaybe(ean -> api.fetchPromotionDetails(ean)
                        .flatMapSingleElement(dto -> PromotionDataStorageKt.rxSyncWebDetailResponse(
                                dataStorage, dto, PromotionV2.Origin.PROMOTIONS))
                        .onErrorResumeNext(PromotionDataStorageKt.rxGetPromotionDetail(dataStorage, ean)
                                .flatMapMaybe(stored -> stored.isPresent()
                                        ? Maybe.just(stored.get()) : Maybe.<PromotionV2>empty())))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    /**
     * One list row per promotion, in the given order, once the shopping list is there.
     * GUESS: rows start off the shopping list (the list model holds no positions to match).
     */
    public Single<List<ProductListItem>> toProductListItems(@NonNull List<PromotionV2> promotions,
                                                           @NonNull Single<ShoppingList> shoppingList) {
        return shoppingList.map(list -> {
            final List<ProductListItem> items = new ArrayList<>();
            for (PromotionV2 promotion : promotions) {
                items.add(new PromotionDisplayModel(PromotionMapperKt.toModel(promotion), false));
            }
            return items;
        });
    }

    /**
     * The current promotions as list rows with the current period. A refresh fetches the visible
     * EAN lists' promotions; otherwise the stored ones are read.
     * GUESS: the filter is not applied, as the current data has no promotion categories (the tab
     * shows a single category of all current promotions).
     */
    public Observable<ProductListContainer> getFilteredPromotions(@NonNull FilterItem filter, boolean refresh,
                                                                  @NonNull Single<ShoppingList> shoppingList) {
        final Single<List<PromotionV2>> promotions = refresh
                ? loadVisibleEans().flatMap(this::getPromotionsByIds)
                : PromotionDataStorageKt.rxLoadAll(dataStorage, PromotionV2.Origin.PROMOTIONS).map(list -> (List<PromotionV2>) list);
        final Single<Optional<PromotionPeriodV2>> period = PromotionDataStorageKt.rxGetCurrentPromotionPeriod(dataStorage)
                .map(Optional::of)
                .toSingle(Optional.empty());
        return promotions
                .flatMap(list -> toProductListItems(list, shoppingList))
                .zipWith(period, (items, currentPeriod) -> new ProductListContainer(currentPeriod, items))
                .toObservable();
    }

    /**
     * Every promotion is delivered by getFilteredPromotions at once, so there is no next page.
     * GUESS: the current web service serves no promotion pages.
     */
    public Observable<List<ProductListItem>> loadNextPage(@NonNull FilterItem filter, @NonNull ShoppingList shoppingList) {
        return Observable.empty();
    }

    /**
     * The saved rows with the stored promotion's current data; rows without a stored promotion stay
     * as they are. Blocks while storage is read.
     */
    public List<ProductListItem> refreshItems(@NonNull List<ProductListItem> cached) {
        final List<ProductListItem> items = new ArrayList<>();
        for (ProductListItem item : cached) {
            final java.util.Optional<PromotionV2> stored = item instanceof PromotionDisplayModel
                    ? PromotionDataStorageKt.rxGetPromotionDetail(dataStorage, item.getProductId()).blockingGet()
                    : java.util.Optional.empty();
            items.add(stored.isPresent()
                    ? new PromotionDisplayModel(PromotionMapperKt.toModel(stored.get()), item.isHighlighted())
                            .withInShoppingList(item.isInShoppingList())
                    : item);
        }
        return items;
    }
}
