/*
 * PromotionManager keeps local promotion data in step with the promotion web service and serves it
 * to the promotion screens as Rx streams. The EAN lists, each with its own visibility and in-store
 * dates, are kept as JSON in SharedPreferences. syncPromotionEanLists refreshes them when online,
 * sets a tab badge when they change, and then deletes stored promotions that dropped off the list
 * matching the local period. Category screens read promotions from PromotionDataStorage, sometimes
 * after fetching a page from the web service first, and zip them with the stored promotion period.
 * If the overview fetch fails, the overview is rebuilt from stored categories and catalogs
 * instead. Static nested classes hold the callbacks and zippers these chains use.
 */
package de.ralmetra.app.android.promotion;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.SearchDataProductListItem;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.coupon.event.CouponsChangedEvent;
import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.dao.model.PromotionCategoryMappingV2;
import de.ralmetra.app.android.dao.model.PromotionCategoryMappingV2Dao;
import de.ralmetra.app.android.dao.model.PromotionCategoryV2;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.PromotionV2Dao;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.ResponseUtils;
import de.ralmetra.app.android.webservices.model.PromotionGroup;
import de.ralmetra.app.android.webservices.model.promotion.PromotionEanList;
import de.ralmetra.app.android.webservices.model.promotion.PromotionResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

/**
 * The SyncComponent methods route a sync through syncCoupons to syncPromotionEanLists, and
 * checkSyncNeeded reads the timestamp key that storeEanListsAndSync writes.
 */
public class PromotionManager implements SyncComponent {
    private final TimeProvider timeProvider;
    private final PromotionDataStorage promotionDataStorage;
    /**
     * Holds the last EAN list sync timestamp and the tab_badge_promotions flag.
     */
    private final KeyValueRepository keyValueRepository;
    private final PromotionWebService promotionWebService;
    /**
     * Holds the serialized EAN lists under the key promotionEanListsJson.
     */
    private final SharedPreferences sharedPreferences;
    private final NetworkMonitor networkMonitor;
    private final Gson gson;
    private final SessionDelegate sessionDelegate;

    public PromotionManager(TimeProvider timeProvider, PromotionDataStorage promotionDataStorage, KeyValueRepository keyValueRepository, PromotionWebService promotionWebService, SharedPreferences sharedPreferences, NetworkMonitor networkMonitor, Gson gson, SessionDelegate sessionDelegate) {
        this.timeProvider = timeProvider;
        this.promotionDataStorage = promotionDataStorage;
        this.keyValueRepository = keyValueRepository;
        this.promotionWebService = promotionWebService;
        this.sharedPreferences = sharedPreferences;
        this.networkMonitor = networkMonitor;
        this.gson = gson;
        this.sessionDelegate = sessionDelegate;
    }

    /**
     * Changes the items in place and returns the same list. An item is changed only if it is a
     * SearchDataProductListItem, its EAN is in a currently visible EAN list, and a stored
     * promotion exists for that EAN. In that case both its original price and its price are
     * overwritten. Every other item is left as it was.
     */
    public List<ProductListItem> applyPromotionPrices(List<ProductListItem> productListItems) {
        // Computed once before the loop, so the stored JSON is parsed once per call rather than
        // once per item.
        final List<String> promotionEans = getVisiblePromotionEans();

        for (ProductListItem productListItem : productListItems) {
            // contains is a linear scan of a list, so the cost grows with the number of items
            // times the number of visible EANs.
            if (promotionEans.contains(productListItem.getEan()) && productListItem instanceof SearchDataProductListItem) {
                Optional<PromotionV2> optionalPromotion = promotionDataStorage.findPromotionByEan(productListItem.getEan());
                if (optionalPromotion.isPresent()) {
                    ((SearchDataProductListItem) productListItem).setOriginalPrice(optionalPromotion.get().getOriginalPrice());
                    ((SearchDataProductListItem) productListItem).setPrice(optionalPromotion.get().getPrice());
                }
            }
        }

        return productListItems;
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean shouldForceSync) {
        // The key is the same one storeEanListsAndSync saves its timestamp under. That save
        // happens only after a fetch succeeds, so a failed fetch leaves the sync still due.
        return Single.just(SyncManager.isSyncDue(keyValueRepository,
                timeProvider,
                "last promotion period eans sync",
                SyncManager.LONG_INTERVAL_MILLIS));
    }

    public Single<List<PromotionV2>> fetchPromotionsForEans(List<String> eans) {
        // An empty input returns at once, without a network call.
        if (eans.isEmpty()) {
            return Single.just(Collections.emptyList());
        }

        // Fetched promotions are saved with origin PROMOTIONS and the saved list is emitted. A
        // failure in either the fetch or the save becomes an empty list.
        return promotionWebService.fetchPromotionsForEans(eans)
                .flatMap(this::wrapPromotionsSingle)
                .onErrorResumeNext(PromotionsForEansFunction.INSTANCE);
    }

    public Single<List<PromotionEanList>> syncPromotionEanLists() {
        if (networkMonitor.isOnline()) {
            // The response becomes an Optional through ResponseUtils.toOptional. A failed fetch
            // skips storing and the timestamp. EanListsSyncFunction then supplies the stored lists
            // as a present Optional, so cleanupAfterSync still runs, against the old lists.
            return promotionWebService.fetchPromotionEanLists()
                    .map(ResponseUtils::toOptional)
                    // stores the fetched lists and the sync timestamp
                    .doOnSuccess(this::storeEanListsAndSync)
                    .onErrorReturn(new EanListsSyncFunction(this))
                    .flatMap(this::cleanupAfterSync);
        } else {
            Timber.d("No internet connection, skip syncing and try next time");
            // Offline, the stored lists are returned as they are, with no cleanup and no
            // timestamp.
            return Single.just(getStoredPromotionEanLists());
        }
    }

    public List<PromotionEanList> getStoredPromotionEanLists() {
        final String eanListsJson = sharedPreferences.getString("promotionEanListsJson", null);
        // A missing key yields a new, empty, mutable list rather than null.
        if (eanListsJson == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds PromotionEanList objects and not
        // generic maps.
        return gson.fromJson(eanListsJson, new TypeToken<List<PromotionEanList>>(){}.getType());
    }

    /**
     * Joins the EANs of every stored list whose visibility window contains the current time from
     * timeProvider, keeping duplicates across lists. For example, a visible list [A, B] and an
     * expired list [C] give [A, B].
     */
    public List<String> getVisiblePromotionEans() {
        List<String> promotionEans = new ArrayList<>();

        final List<PromotionEanList> eanLists = getStoredPromotionEanLists();
        final Date now = timeProvider.getCurrentDate();

        for (PromotionEanList eanList : eanLists) {
            if (DateTimeUtils.isBetween(now, eanList.getVisibleFrom(), eanList.getVisibleUntil())) {
                promotionEans.addAll(eanList.getEans());
            }
        }

        return promotionEans;
    }

    /**
     * True only for a non-null period flagged as a promotion week, with both visibility bounds set
     * and the current time between them. Any missing piece gives false. Here the time is read with
     * new Date(), not from timeProvider.
     */
    static boolean isPeriodVisible(PromotionPeriodV2 period) {
        boolean visible = false;

        if (period != null && period.getPromotionWeek()) {
            final Date from = period.getVisibleFrom();
            final Date till = period.getVisibleUntil();

            if (from != null && till != null) {
                visible = DateTimeUtils.isBetween(new Date(), from, till);
            }
        }

        return visible;
    }

    /**
     * The group's products are stored, and the group is handed on with the stored promotions.
     */
    @SuppressWarnings("unchecked")
    Single<PromotionGroup> fetchPromotionGroup(String uuid) {
        return promotionWebService.getPromotionGroup(uuid)
                .map(group -> new PromotionGroup((List<PromotionV2>) getGroupPromotions(group)));
    }


    Optional<Catalog> loadCatalog(long id) {
        // Loads by primary key straight through the DAO session; an unknown id gives an empty
        // Optional.
        return Optional.ofNullable(promotionDataStorage.daoSession.getCatalogDao().load(id));
    }

    @NonNull List<Catalog> getAllCatalogs() {
        return promotionDataStorage.loadCatalogs();
    }

    @NonNull
    public Optional<Catalog> findCatalog(@NonNull String legacyId) {
        return promotionDataStorage.findCatalogByType(legacyId);
    }

    /**
     * Serves as the onErrorResumeNext fallback of fetchPromotionsOverview and ignores the
     * throwable. It builds the tab data from stored data only. Every stored category becomes a
     * CategoryDisplayModel through loadCategoryPromotions, and these are gathered into one list,
     * paired with the stored period, and then paired with all catalogs.
     */
    public ObservableSource recoverPromotions(Throwable throwable) {
        Observable categoryPromotions = new ObservableFromCallable<>(new StoredCategoriesCallable(promotionDataStorage))
                .flatMap(Observable::fromIterable)
                .flatMap(this::loadCategoryPromotions)
                .toList()
                .toObservable();
        // The category list is collected with toList, so this zip emits at most once.
        Observable categoriesWithPeriods = Observable.zip(
                categoryPromotions,
                promotionDataStorage.observePromotionPeriods().toObservable(),
                CategoriesPeriodZipper.INSTANCE
        );
        // The catalogs are read only when the zip subscribes, through the callable.
        Callable<List<Catalog>> loadCatalogs = promotionDataStorage::loadCatalogs;
        return Observable.zip(
                categoriesWithPeriods,
                new SingleFromCallable<>(loadCatalogs).toObservable(),
                OverviewCatalogsZipper.INSTANCE
        );
    }

    /**
     * The request runs on the io scheduler. Each response is stored as the given page of the
     * category, and the stored result is emitted.
     */
    private Observable<List<PromotionV2>> fetchPromotionPage(PromotionCategoryV2 category, int page) {
        return promotionWebService.fetchPromotions(category.getUuid(), page)
                .subscribeOn(Schedulers.io())
                .flatMap(response ->
                        createPromotionPageObservable(page, category, response), false, Integer.MAX_VALUE);
    }

    /**
     * On subscription, reads the stored promotions of the category. These become display models
     * marked against the shopping list EANs, and are then paired with the stored period in a
     * ProductListContainer. The inner zip waits for both the shopping list EANs and the database
     * read.
     */
    private Observable<ProductListContainer> loadCategoryProducts(PromotionCategoryV2 category, Single<List<String>> shoppingListEansSingle) {
        final String categoryId = category.getUuid();

        return Observable.zip(
                Observable.zip(
                        shoppingListEansSingle.toObservable(),
                        new ObservableFromCallable<>(() -> promotionDataStorage.findPromotionsByCategory(categoryId)),
                        (shoppingListEans, products) ->
                                promotionDataStorage.toDisplayModels(products, shoppingListEans)
                ),
                promotionDataStorage.observePromotionPeriods().toObservable(),
                ProductListContainerZipper.INSTANCE
        );
    }

    /**
     * For each category that storage emits for the filter id, fetches the page after its current
     * one when it has more items. Otherwise that category adds nothing. For example, currentPage 2
     * with hasMoreItems true fetches page 3. Each fetched page becomes display models marked
     * against shoppingListEans.
     */
    public ObservableSource loadFilteredPromotions(FilterItem category, List<String> shoppingListEans) {
        final String filterId = category.getFilterId();
        ObservableOnSubscribe<PromotionCategoryV2> emitCategory = emitter -> promotionDataStorage.emitCategory(filterId, emitter);

        return new ObservableCreate<>(emitCategory)
                .flatMap(promotionCategory -> {
                    Observable nextPage;
                    if (!promotionCategory.getHasMoreItems()) {
                        Timber.d("category has no more items");
                        nextPage = ObservableEmpty.INSTANCE;
                    } else {
                        final int page = promotionCategory.getCurrentPage() + 1;
                        Timber.d("fetch next page %s", page);
                        nextPage = fetchPromotionPage(promotionCategory, page);
                    }
                    return nextPage;
                }, false, Integer.MAX_VALUE)
                .map(productList -> promotionDataStorage.toDisplayModels((List<PromotionV2>) productList, shoppingListEans));
    }

    /**
     * For each emitted category, CategoryProductsFunction decides whether page 1 is fetched before
     * the stored products are read. shopListEnabled is handed on as the unpaged flag of
     * isCategoryFullyLoaded.
     */
    Observable<ProductListContainer> loadFilteredProductContainers(FilterItem category, boolean shopListEnabled, Single<List<String>> shoppingListEansSingle) {
        final String filterId = category.getFilterId();
        ObservableOnSubscribe<PromotionCategoryV2> emitCategory = emitter -> promotionDataStorage.emitCategory(filterId, emitter);

        return new ObservableCreate<>(emitCategory)
                .flatMap(new CategoryProductsFunction(this, shopListEnabled, shoppingListEansSingle), false, Integer.MAX_VALUE);

    }

    public ObservableSource loadCategoryProductsPaged(PromotionCategoryV2 category, Single<List<String>> shoppingListEansSingle, Boolean shouldLoadMore) {
        // With shouldLoadMore, page 1 is fetched and stored, then the stored products are read.
        // Any error in that chain falls back to reading stored products only. The fallback is
        // built up front, but it reads nothing until it is subscribed after an error.
        return shouldLoadMore.booleanValue()
                ? fetchPromotionPage(category, 1)
                .flatMap(promotions ->
                        loadCategoryProducts(category, shoppingListEansSingle), false, Integer.MAX_VALUE)
                .onErrorResumeNext(loadCategoryProducts(category, shoppingListEansSingle))
                : loadCategoryProducts(category, shoppingListEansSingle);
    }

    public ObservableSource fetchPromotionsOverview(List<PromotionCategoryV2> categories) {
        // Each overview response item goes through storeResponse. Any failure switches to
        // recoverPromotions, which is built from stored data.
        return promotionWebService.fetchPromotionsOverview()
                .flatMap(promotionDataStorage::storeResponse, false, Integer.MAX_VALUE)
                .onErrorResumeNext(this::recoverPromotions);
    }

    public ObservableSource loadCategoryPromotions(PromotionCategoryV2 category) {
        // The stored promotions are read on subscription and turned into a single
        // CategoryDisplayModel for this category.
        final String categoryId = category.getUuid();

        return new ObservableFromCallable<>(() -> promotionDataStorage.findPromotionsByCategory(categoryId))
                .map(new CategoryPromotionsFunction(category));
    }

    /**
     * Returns true when unpaged is set or the category is null. Otherwise it blocks the calling
     * thread until storage reports, on the io scheduler, whether the category has stored
     * promotions, and returns the negation. So a category with no stored promotions gives true,
     * and callers then fetch page 1.
     */
    public Boolean isCategoryFullyLoaded(boolean unpaged, PromotionCategoryV2 categoryV2) {
        if (unpaged || categoryV2 == null) {
            return true;
        }

        final String categoryId = categoryV2.getUuid();
        ObservableOnSubscribe<Boolean> emitHasPromotions = emitter -> promotionDataStorage.emitCategoryHasPromotions(categoryId, emitter);
        Observable<Boolean> hasPromotions = new ObservableCreate<>(emitHasPromotions).subscribeOn(Schedulers.io());

        // waits for the single value, an empty source is an error
        BlockingMultiObserver<Boolean> observer = new BlockingMultiObserver<>();
        // More than one emitted value also ends in an error, which blockingGet rethrows.
        new ObservableSingleMaybe<>(hasPromotions).subscribe(observer);
        Boolean result = observer.blockingGet();
        // A source that completes without a value makes blockingGet return null; that case is
        // turned into NoSuchElementException here.
        if (result == null) {
            throw new NoSuchElementException();
        }

        return !result;
    }

    @Override
    public Maybe<?> syncWithOptions(boolean force, boolean considerHint) {
        return SyncComponentHelper.syncWithOptions(this, force, considerHint);
    }

    @Override
    public Maybe<?> syncCoupons(boolean forceSync) {
        // A sync run is the EAN list sync; the Single becomes a Maybe to fit SyncComponent.
        return syncPromotionEanLists().toMaybe();
    }

    public SingleSource wrapPromotionsSingle(List<PromotionV2> promotions) {
        // Saves in one transaction with origin PROMOTIONS and emits the saved list.
        List savedPromotions = promotionDataStorage.savePromotionsInTx(promotions, PromotionV2.Origin.PROMOTIONS);
        return new SingleJust<>(savedPromotions);
    }

    public SingleSource cleanupAfterSync(Optional<List<PromotionEanList>> eansListsOptional) {
        // If the Optional is present, the stored period is read, deactivated promotions are
        // cleaned up against it, and the lists are then emitted. A cleanup error is logged and the
        // lists are still emitted. If the Optional is empty, the stored lists are returned and
        // nothing is deleted.
        return eansListsOptional.isPresent()
                ? promotionDataStorage.observePromotionPeriods()
                .flatMapCompletable(localCurrentPeriodOptional ->
                        cleanupDeactivatedPromotions(eansListsOptional.get(), localCurrentPeriodOptional))
                .andThen(Single.just(eansListsOptional.get()))
                .onErrorResumeNext(new EanListsResultFunction(eansListsOptional))
                : Single.just(getStoredPromotionEanLists());
    }

    /**
     * Takes the first EAN list whose four dates (visible from and until, in stores from and until)
     * are all set and equal to those of the local period. It then deletes every promotion of
     * origin PROMOTIONS whose EAN is not on that list. For example, stored A and C against a
     * matching list [A, B] deletes only C. With no match, or no local period, it completes at
     * once.
     */
    public CompletableSource cleanupDeactivatedPromotions(List<PromotionEanList> promotionEanLists, Optional<PromotionPeriodV2> localCurrentPeriodOptional) {
        if (localCurrentPeriodOptional.isPresent()) {
            PromotionPeriodV2 localCurrentPeriod = localCurrentPeriodOptional.get();
            // Stays null when nothing matches. A matching list with no EANs is still non-null, so
            // then every PROMOTIONS-origin promotion is deleted.
            List<String> deactivatedPromotionsEans = null;

            for (PromotionEanList eanPeriod : promotionEanLists) {
                final boolean isDeactivated =
                        eanPeriod.getVisibleFrom() != null && eanPeriod.getVisibleFrom().equals(localCurrentPeriod.getVisibleFrom()) &&
                                eanPeriod.getVisibleUntil() != null && eanPeriod.getVisibleUntil().equals(localCurrentPeriod.getVisibleUntil()) &&
                                eanPeriod.getInStoresFrom() != null && eanPeriod.getInStoresFrom().equals(localCurrentPeriod.getInStoresFrom()) &&
                                eanPeriod.getInStoresUntil() != null && eanPeriod.getInStoresUntil().equals(localCurrentPeriod.getInStoresUntil());

                if (isDeactivated) {
                    deactivatedPromotionsEans = eanPeriod.getEans();
                    // The first matching list wins; later lists with the same dates are not looked
                    // at.
                    break;
                }
            }

            if (deactivatedPromotionsEans != null) {
                return new ObservableFromCallable<>(new PromotionsByOriginCallable(promotionDataStorage, PromotionV2.Origin.PROMOTIONS))
                        .singleOrError().flatMap(new PeriodEansFunction(deactivatedPromotionsEans)).flatMapCompletable(new PromotionsDeleteFunction(this));
            } else {
                Timber.d("deactivatedPromotionsCleanup -> local promotion period exists but does not match with periodEans promotion periods");
            }
        } else {
            Timber.d("deactivatedPromotionsCleanup -> local promotion period not present");
        }

        return CompletableEmpty.INSTANCE;
    }

    public void deletePromotions(List<PromotionV2> deactivatedPromotions){
        // For each non-null promotion, deletes its contents and images, then its category
        // mappings, then the promotion row itself.
        for (final PromotionV2 promotion : deactivatedPromotions) {
            if (promotion != null) {
                if (promotion.getContents() != null && promotion.getContents().size() > 0) {
                    promotionDataStorage.daoSession.getPromotionContentDao().deleteInTx(promotion.getContents());
                }
                if (promotion.getImages() != null && promotion.getImages().size() > 0) {
                    promotionDataStorage.daoSession.getPromotionImageDao().deleteInTx(promotion.getImages());
                }
                QueryBuilder<PromotionCategoryMappingV2> mappingQuery = promotionDataStorage.daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                mappingQuery.where(PromotionCategoryMappingV2Dao.Properties.PromotionId.eq(promotion.getId()));
                // This bulk delete leaves any cached mapping entities in the session.
                mappingQuery.buildDelete().executeDeleteWithoutDetachingEntities();
                promotionDataStorage.daoSession.getPromotionV2Dao().delete(promotion);
                // Clearing empties the whole session cache after each promotion, so entities
                // loaded earlier are fetched again on next access.
                promotionDataStorage.daoSession.clear();
            }
        }
    }

    public void storeEanListsAndSync(Optional<List<PromotionEanList>> eanListOptional){
        // An empty Optional skips storing and the badge, but the timestamp below is still saved.
        if (eanListOptional.isPresent()) {
            // Must be read before the JSON is overwritten below; otherwise the comparison would
            // always see the new lists.
            final List<PromotionEanList> oldPromotionEanLists = getStoredPromotionEanLists();

            // The badge is set only when the lists differ by equals and the session is not the
            // first login today.
            if (!Objects.equals(eanListOptional.get(), oldPromotionEanLists) && !sessionDelegate.isFirstLoginToday()) {
                KeyValueRepository.Editor editor = keyValueRepository.edit(true);
                editor.putBoolean("tab_badge_promotions", true);
                editor.apply();
            }

            sharedPreferences
                    .edit()
                    .putString("promotionEanListsJson", gson.toJson(eanListOptional.get()))
                    .apply();

            // Posted after the new JSON is written, so receivers that read the stored lists see
            // the new ones.
            EventBus.getDefault().post(new CouponsChangedEvent());
        }

        SyncManager.saveTimestamp(keyValueRepository, timeProvider, "last promotion period eans sync");
    }

    public Object getGroupPromotions(PromotionGroup promotionGroup){
        // Returns the saved list typed as Object; fetchPromotionGroup casts it back.
        return promotionDataStorage.savePromotionsInTx(promotionGroup.getProducts(), PromotionV2.Origin.PROMOTIONS);
    }

    public Observable createPromotionPageObservable(int page, PromotionCategoryV2 category, PromotionResponse response){
        // The storage write runs when the observable is subscribed, not when it is created.
        return new ObservableFromCallable<>(() ->
                promotionDataStorage.storeResponsePage(response, page, category));
    }

    /**
     * A failed fetch for EANs yields an empty list.
     */
    static final class PromotionsForEansFunction implements Function<Throwable, SingleSource<List<PromotionV2>>> {
        /**
         * Stateless, so one shared instance serves every call.
         */
        static final PromotionsForEansFunction INSTANCE = new PromotionsForEansFunction();

        @Override
        public SingleSource<List<PromotionV2>> apply(Throwable throwable) {
            Timber.e(throwable, "Error while fetching promotions for eans");
            return Single.just(Collections.<PromotionV2>emptyList());
        }
    }

    /**
     * A failed EAN list fetch is logged and the stored lists are used instead.
     */
    static final class EanListsSyncFunction implements Function<Throwable, Optional<List<PromotionEanList>>> {
        private final PromotionManager manager;

        EanListsSyncFunction(PromotionManager manager) {
            this.manager = manager;
        }

        @Override
        public Optional<List<PromotionEanList>> apply(Throwable throwable) {
            Timber.e(throwable, "Error while fetching period eans");
            // Wrapping in Optional.of makes cleanupAfterSync treat the stored lists as present and
            // run the cleanup with them.
            return Optional.of(manager.getStoredPromotionEanLists());
        }
    }

    /**
     * When the cleanup fails, the error is logged and the fetched lists are still emitted.
     */
    static final class EanListsResultFunction implements Function<Throwable, SingleSource<List<PromotionEanList>>> {
        private final Optional<List<PromotionEanList>> eanLists;

        EanListsResultFunction(Optional<List<PromotionEanList>> eanLists) {
            this.eanLists = eanLists;
        }

        @Override
        public SingleSource<List<PromotionEanList>> apply(Throwable throwable) {
            Timber.e(throwable, "Deactivated promotions removing failed %s", throwable.getMessage());
            // Only created in the present branch of cleanupAfterSync, so get() has a value here.
            return Single.just(eanLists.get());
        }
    }

    /**
     * Loads every stored category, with no filter; recoverPromotions uses it to rebuild the
     * overview.
     */
    static final class StoredCategoriesCallable implements Callable<List<PromotionCategoryV2>> {
        private final PromotionDataStorage storage;

        StoredCategoriesCallable(PromotionDataStorage storage) {
            this.storage = storage;
        }

        @Override
        public List<PromotionCategoryV2> call() {
            return storage.daoSession.getPromotionCategoryV2Dao().loadAll();
        }
    }

    /**
     * One slider model per stored category, with its stored promotions.
     */
    static final class CategoryPromotionsFunction implements Function<List, CategoryDisplayModel> {
        private final PromotionCategoryV2 category;

        CategoryPromotionsFunction(PromotionCategoryV2 category) {
            this.category = category;
        }

        @Override
        @SuppressWarnings("unchecked")
        public CategoryDisplayModel apply(List promotions) {
            final List<PromotionDisplayModel> displayModels = new ArrayList<>();
            // The raw list is cast to PromotionV2. Each display model is built with false as its
            // second argument.
            for (PromotionV2 promotion : (List<PromotionV2>) promotions) {
                displayModels.add(new PromotionDisplayModel(promotion, false));
            }
            return new CategoryDisplayModel(category.getUuid(), category.getName(), displayModels);
        }
    }

    /**
     * Pairs the stored categories with the stored period; the catalogs are added by
     * OverviewCatalogsZipper.
     */
    static final class CategoriesPeriodZipper implements BiFunction<List<CategoryDisplayModel>, Optional<PromotionPeriodV2>, PromotionTabData> {
        static final CategoriesPeriodZipper INSTANCE = new CategoriesPeriodZipper();

        @Override
        public PromotionTabData apply(List<CategoryDisplayModel> categories, Optional<PromotionPeriodV2> period) {
            // The first slot is left null and the catalogs empty; an empty period becomes null.
            return new PromotionTabData(null, period.orElse(null), categories, Collections.<Catalog>emptyList());
        }
    }

    static final class OverviewCatalogsZipper implements BiFunction<PromotionTabData, List<Catalog>, PromotionTabData> {
        static final OverviewCatalogsZipper INSTANCE = new OverviewCatalogsZipper();

        @Override
        public PromotionTabData apply(PromotionTabData data, List<Catalog> catalogs) {
            // Builds a new PromotionTabData that copies the first three values from data and adds
            // the catalogs.
            return new PromotionTabData(data.getAppclusiveDisplayModel(), data.getPeriod(), data.getCategories(), catalogs);
        }
    }

    static final class ProductListContainerZipper implements BiFunction<List, Optional<PromotionPeriodV2>, ProductListContainer> {
        static final ProductListContainerZipper INSTANCE = new ProductListContainerZipper();

        @Override
        @SuppressWarnings("unchecked")
        public ProductListContainer apply(List items, Optional<PromotionPeriodV2> period) {
            // The period stays an Optional; items is the raw list of display models from
            // loadCategoryProducts.
            return new ProductListContainer(period, items);
        }
    }

    /**
     * A reload, or a category without stored promotions, fetches page 1 first (see
     * isCategoryFullyLoaded); otherwise the stored products are read.
     */
    static final class CategoryProductsFunction implements Function<PromotionCategoryV2, ObservableSource<ProductListContainer>> {
        private final PromotionManager manager;
        private final boolean reload;
        private final Single<List<String>> shoppingListEansSingle;

        CategoryProductsFunction(PromotionManager manager, boolean reload, Single<List<String>> shoppingListEansSingle) {
            this.manager = manager;
            this.reload = reload;
            this.shoppingListEansSingle = shoppingListEansSingle;
        }

        @Override
        @SuppressWarnings("unchecked")
        public ObservableSource<ProductListContainer> apply(PromotionCategoryV2 category) {
            // isCategoryFullyLoaded may block the thread that runs this flatMap until storage
            // answers.
            return manager.loadCategoryProductsPaged(category, shoppingListEansSingle,
                    manager.isCategoryFullyLoaded(reload, category));
        }
    }

    static final class PromotionsByOriginCallable implements Callable<List<PromotionV2>> {
        private final PromotionDataStorage storage;
        private final PromotionV2.Origin origin;

        PromotionsByOriginCallable(PromotionDataStorage storage, PromotionV2.Origin origin) {
            this.storage = storage;
            this.origin = origin;
        }

        @Override
        public List<PromotionV2> call() {
            // Matches rows whose stored origin equals origin.value(), over all categories.
            return storage.daoSession.getPromotionV2Dao().queryBuilder()
                    .where(PromotionV2Dao.Properties.Origin.eq(origin.value()))
                    .list();
        }
    }

    /**
     * Keeps the promotions whose EAN is not on the period's list: those are the deactivated ones.
     */
    static final class PeriodEansFunction implements Function<List<PromotionV2>, SingleSource<List<PromotionV2>>> {
        private final List<String> periodEans;

        PeriodEansFunction(List<String> periodEans) {
            this.periodEans = periodEans;
        }

        @Override
        public SingleSource<List<PromotionV2>> apply(List<PromotionV2> promotions) {
            final List<PromotionV2> deactivated = new ArrayList<>();
            for (PromotionV2 promotion : promotions) {
                // Membership uses equals on the EAN strings, so matching is exact.
                if (!periodEans.contains(promotion.getEan())) {
                    deactivated.add(promotion);
                }
            }
            return Single.just(deactivated);
        }
    }

    static final class PromotionsDeleteFunction implements Function<List<PromotionV2>, CompletableSource> {
        private final PromotionManager manager;

        PromotionsDeleteFunction(PromotionManager manager) {
            this.manager = manager;
        }

        @Override
        public CompletableSource apply(List<PromotionV2> promotions) {
            // fromAction defers the deletion until the Completable is subscribed in
            // cleanupDeactivatedPromotions.
            return Completable.fromAction(() -> manager.deletePromotions(promotions));
        }
    }
}
