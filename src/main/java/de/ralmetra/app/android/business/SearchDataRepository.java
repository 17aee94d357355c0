/*
 * Keeps a local store of product search data, with a search text per entry built from brand, name
 * and WptName plus tags fetched separately. runSync fetches the search data; a non-empty result
 * replaces the store and flags the texts as outdated. In every outcome runSync then calls
 * refreshSearchTexts. That method fetches tag data when stored data exists and either the flag is
 * set or the last tag refresh is over an hour old. Tags are merged by EAN into each entry's text
 * and the store is rewritten in a transaction. The flag in SharedPreferences and the refresh time
 * in KeyValueRepository link these steps, and the class observes its own refresh chain.
 */
package de.ralmetra.app.android.business;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.persistence.shopping.SearchData;
import de.ralmetra.app.android.business.persistence.shopping.SearchDataStorage;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.business.sync.SyncDefaults;
import de.ralmetra.app.android.business.util.StringUtils;
import de.ralmetra.app.android.web.promotion.PromotionWebService;
import de.ralmetra.app.android.web.promotion.models.SearchDataWeb;
import de.ralmetra.app.android.web.promotion.models.TagData;
import de.ralmetra.app.android.core.Optional;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Fetches and stores search API data for data objects.
 */
public class SearchDataRepository implements SyncComponent, CompletableObserver {

    @VisibleForTesting
    public static final int UNINITIALIZED = 0;
    /**
     * One hour. If the last tag refresh is older than this, tags are fetched again even when the
     * update flag is not set.
     */
    private static final long REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

    private final PromotionWebService promotionWebService;
    private final SearchDataStorage searchDataStorage;
    private final SharedPreferences sharedPreferences;
    private final KeyValueRepository keyValueRepository;
    private final TimeProvider timeProvider;
    /**
     * Subscription of the running refresh chain. It is set in onSubscribe and disposed when a
     * newer chain starts or the current one ends.
     */
    private Disposable updateDisposable;

    /**
     * Creates a new search data repository.
     *
     * @param promotionWebService The web service access the tag API.
     * @param searchDataStorage   The storage for the search data.
     * @param sharedPreferences   The storage for meta data.
     * @param keyValueRepository  The storage for the last update time.
     * @param timeProvider        The provider to get the current time.
     */
    public SearchDataRepository(
            final PromotionWebService promotionWebService,
            final SearchDataStorage searchDataStorage,
            final SharedPreferences sharedPreferences,
            final KeyValueRepository keyValueRepository,
            final TimeProvider timeProvider
    ) {
        this.promotionWebService = promotionWebService;
        this.searchDataStorage = searchDataStorage;
        this.sharedPreferences = sharedPreferences;
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
    }

    /**
     * Decides whether to fetch tags. With no stored search data it returns an empty completable at
     * once. When the update flag is set, or has never been written since it defaults to true, tags
     * are fetched with "no-cache". Otherwise the last refresh time decides: stored at 10:00 with
     * now at 10:30, it is fresh and nothing is fetched; with now at 11:01, it is past the interval
     * and tags are fetched with a null cache header.
     */
    public static CompletableSource fetchTagDataIfNeeded(
            final SearchDataRepository repository,
            final Boolean isSearchDataAvailable
    ) {
        if (isSearchDataAvailable) {
            final Completable noop = CompletableEmpty.INSTANCE;
            final boolean isUpdateNeeded = repository.sharedPreferences.getBoolean(
                    "search_text_update_needed",
                    true
            );
            if (!isUpdateNeeded) {
                try {
                    // The second argument to getLong is true. An IllegalStateException from this
                    // read ends the check without a fetch.
                    final long lastUpdate = repository.keyValueRepository.getLong("tags last refresh", true);
                    // The comparison is strict, so exactly one hour after the last refresh still
                    // counts as fresh.
                    final boolean isStale = lastUpdate + REFRESH_INTERVAL_MILLIS
                            < repository.timeProvider.currentTimeMillis();
                    if (!isStale) {
                        return noop;
                    }
                } catch (IllegalStateException e) {
                    return noop;
                }
            }

            final String cacheControl = isUpdateNeeded ? "no-cache" : null;
            // A null body becomes an empty list, which updateSearchTexts treats as not modified:
            // the texts stay as they are, but the refresh time is still recorded.
            return PromotionWebServiceRx.fetchTagDataSingle(repository.promotionWebService, cacheControl)
                    .map(response -> response.body() != null
                            ? response.body()
                            : Collections.<TagData>emptyList())
                    .flatMapCompletable(tags -> {
                        updateSearchTexts(repository, tags);
                        return noop;
                    });
        }

        return CompletableEmpty.INSTANCE;
    }

    public static void updateSearchTexts(
            final SearchDataRepository repository,
            final List<TagData> tagDataList
    ) {
        // Locks on the repository so that this rewrite of the whole store cannot interleave with
        // onSearchDataFetched replacing it.
        synchronized (repository) {
            if (tagDataList != null && !tagDataList.isEmpty()) {
                Timber.Forest.d("doUpdate => new tags are here, update searchText... ");
                // The flag is set to true before the rewrite. If the transaction fails, the texts
                // stay marked outdated, because saveSearchTexts clears the flag only after its
                // insert.
                repository.sharedPreferences.edit()
                        .putBoolean("search_text_update_needed", true)
                        .apply();
                final Map<String, String> eanEanTagMap = repository.buildEanTagMap(tagDataList);

                final List<SearchData> searchDataList = repository.searchDataStorage.getAll();
                for (SearchData searchData : searchDataList) {
                    // If buildSearchText gives "a b" and the map holds "t" for this entry's EAN,
                    // the new text is "a b t". An empty base text takes the tag with no leading
                    // space. An entry whose EAN is not in the map keeps just its base text.
                    String searchText = repository.buildSearchText(searchData);
                    if (eanEanTagMap.containsKey(searchData.getEan())) {
                        if (!searchText.isEmpty()) {
                            searchText += " ";
                        }
                        searchText += eanEanTagMap.get(searchData.getEan());
                    }

                    searchData.setSearchText(searchText);
                }

                // Saves the whole rewritten list in one transaction through saveSearchTexts, which
                // clears the store and reinserts every row.
                repository.searchDataStorage.runInTx(
                        () -> saveSearchTexts(repository, searchDataList)
                );
            } else {
                Timber.Forest.d("doUpdate => response not modified (response code 304)");
            }

            // The refresh time is written whether or not tags arrived, so an empty answer also
            // restarts the one-hour check.
            final long now = repository.timeProvider.currentTimeMillis();
            final KeyValueRepository.Editor editor = repository.keyValueRepository.createEditor(true);
            editor.putLong(now, "tags last refresh");
            editor.apply();
        }
    }

    /**
     * Replaces the stored search data with the given list and marks the search texts as up to date.
     */
    public static void saveSearchTexts(
            final SearchDataRepository repository,
            final List<SearchData> searchDataList
    ) {
        // Clears before inserting, so the store ends up holding exactly the given list.
        repository.searchDataStorage.clear();
        repository.searchDataStorage.insertAll(searchDataList);
        repository.sharedPreferences.edit()
                .putBoolean("search_text_update_needed", false)
                .apply();
        Timber.Forest.d("Search texts synced");
    }

    /**
     * True once at least one search data row is stored.
     */
    public static Boolean hasSearchData(final SearchDataRepository repository) {
        return repository.searchDataStorage.getAll().size() >= 1;
    }

    /**
     * Stores freshly fetched search data and marks the search texts as outdated.
     */
    public static void onSearchDataFetched(
            final SearchDataRepository repository,
            final List<SearchData> searchDataList
    ) {
        // A null or empty result leaves both the store and the flag untouched.
        if (searchDataList != null && !searchDataList.isEmpty()) {
            // Synchronized like updateSearchTexts, so its rewrite cannot put back the old rows.
            synchronized (repository) {
                repository.searchDataStorage.runInTx(
                        () -> replaceSearchData(repository, searchDataList)
                );
                // Set after the replace, so the next refresh rebuilds the texts for the new rows
                // with a "no-cache" tag fetch.
                repository.sharedPreferences.edit()
                        .putBoolean("search_text_update_needed", true)
                        .apply();
            }
        }
    }

    public static void replaceSearchData(
            final SearchDataRepository repository,
            final List<SearchData> searchDataList
    ) {
        repository.searchDataStorage.clear();
        repository.searchDataStorage.insertAll(searchDataList);
    }

    /**
     * Synchronizes the search data.
     *
     * @param userInitiated Sync was initiated by a user.
     * @return A completable.
     */
    @NonNull
    @Override
    public Completable runSync(final boolean userInitiated, final SyncSource syncSource) {
        // The boolean is true when the store holds no rows, and the callee then sends "no-cache".
        // doFinally runs refreshSearchTexts after success, error or disposal, so tags are still
        // checked when the data fetch fails. onErrorComplete makes the sync always complete.
        return Single.just(searchDataStorage.count() < 1L)
                .flatMapCompletable(this::fetchSearchDataCompletable)
                .doFinally(this::refreshSearchTexts)
                .onErrorComplete(throwable -> true);
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        Timber.Forest.d("SearchData update started");

        disposeUpdate();

        updateDisposable = disposable;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @VisibleForTesting
    Completable fetchSearchDataCompletable(final boolean isSearchDataAvailable) {
        // Each web entry is mapped through PromotionWebServiceRx.toSearchData. An empty body
        // completes with nothing stored, and any error, including one from storing, is swallowed
        // by onErrorComplete.
        final Maybe maybe = PromotionWebServiceRx.fetchSearchDataSingle(promotionWebService, isSearchDataAvailable ? "no-cache" : null)
                .flatMapMaybe(response -> new MaybeFromCallable<>(response::body))
                .map(webList -> {
                    final List<SearchData> searchDataList = new ArrayList<>();
                    for (SearchDataWeb web : webList) {
                        searchDataList.add(PromotionWebServiceRx.toSearchData(web));
                    }
                    return searchDataList;
                });
        return new MaybeFlatMapCompletable<>(maybe,
                searchDataList -> new CompletableFromAction(
                        () -> onSearchDataFetched(this, (List<SearchData>) searchDataList)))
                .onErrorComplete(throwable -> true);
    }

    /**
     * Whether the chain ends in success or error, its subscription is disposed afterwards; a
     * failure is only logged.
     */
    @Override
    public void onComplete() {
        Timber.Forest.d("SearchData updated successfully");
        disposeUpdate();
    }

    @Override
    public void onError(final Throwable e) {
        Timber.Forest.e(e, "SearchData update failed");
        disposeUpdate();
    }

    /**
     * Checks for stored data and fetches tags on the io scheduler, detached from the caller. It
     * subscribes this object, whose onSubscribe replaces any earlier refresh.
     */
    public void refreshSearchTexts() {
        new SingleFromCallable<>(() -> hasSearchData(this))
                .flatMapCompletable(isSearchDataAvailable -> fetchTagDataIfNeeded(this, isSearchDataAvailable))
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }

    private void disposeUpdate() {
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
    }

    @Override
    public Single<Boolean> shouldRunSync() {
        return SyncDefaults.defaultSyncSingle();
    }

    @Override
    public long getSyncIntervalMillis() {
        return SyncDefaults.defaultSyncInterval();
    }

    /**
     * A missing entry comes back as an empty Optional instead of null.
     */
    public Optional<SearchData> findSearchData(@NonNull final String ean) {
        return Optional.ofNullable(searchDataStorage.findByEan(ean));
    }

    @NonNull
    public List<SearchData> findSearchDataByEans(
            @NonNull final Collection<String> eans
    ) {
        return searchDataStorage.findAllByEans(eans);
    }

    @NonNull
    @VisibleForTesting
    String buildSearchText(@NonNull final SearchData searchData) {
        // trim removes only the outer spaces. If the middle normalized field is empty, the two
        // spaces around it stay between the others.
        return (StringUtils.normalizeForSearch(searchData.getBrand()) + " "
                + StringUtils.normalizeForSearch(searchData.getName()) + " "
                + StringUtils.normalizeForSearch(searchData.getWptName())).trim();
    }

    /**
     * Copies the iterable into a list for the storage lookup by names.
     */
    public List<SearchData> findSearchDataByIds(@NonNull final Iterable<String> ids) {
        final List<String> idList = new ArrayList<>();
        for (final String id : ids) {
            idList.add(id);
        }

        return searchDataStorage.findAllByNames(idList);
    }

    @VisibleForTesting
    Map<String, String> buildEanTagMap(final List<TagData> tagDataList) {
        final Map<String, String> eanTagMap = new HashMap<>();
        for (final TagData tagData : tagDataList) {
            String tag = tagData.getTag();
            final String tagWithoutWhitespace = StringUtils.normalizeForSearch(tag);
            if (!tagWithoutWhitespace.isEmpty()) {
                tag += " " + tagWithoutWhitespace;
            }

            for (final String ean : tagData.getEans()) {
                if (!eanTagMap.containsKey(ean)) {
                    eanTagMap.put(ean, tag);
                } else if (!TextUtils.isEmpty(eanTagMap.get(ean))) {
                    eanTagMap.put(ean, eanTagMap.get(ean) + " " + tag);
                }
            }
        }

        return eanTagMap;
    }
}
