/*
 * Keeps a local ObjectBox table of product search data, fills it from the promotion web service
 * and enriches each product's search text with tags. syncCoupons fetches the product list (forcing
 * a non-cached request when the table is empty) and then calls refreshSearchData. That method
 * decides from a preference flag and a one-hour refresh timestamp whether to fetch tag data, and
 * it hands the tags to doUpdate on an IO thread. This object is also the observer of that update,
 * and updateDisposable keeps at most one running. doUpdate and replaceAll both synchronize on the
 * repository instance, so a full replacement and a tag update never overlap.
 */
package de.ralmetra.app.android.promotion;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.dao.model.SearchData_;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.ResponseUtils;
import de.ralmetra.app.android.webservices.model.promotion.TagData;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchDataRepository implements SyncComponent, CompletableObserver {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Tag data counts as stale one hour after the stored "tags last refresh" time.
     */
    private static final long CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(1);

    private final PromotionWebService webService;
    private final BoxStore boxStore;
    private final SharedPreferences preferences;
    private final Box<SearchData> searchDataBox;
    private final KeyValueRepository keyValueRepository;
    private final TimeProvider timeProvider;

    /**
     * Subscription of the running tag update; it is replaced in onSubscribe and disposed on
     * completion or error, and refreshSearchData uses it to avoid parallel runs.
     */
    private Disposable updateDisposable;

    public SearchDataRepository(PromotionWebService webService,
                                BoxStore boxStore,
                                SharedPreferences preferences,
                                KeyValueRepository keyValueRepository,
                                TimeProvider timeProvider) {
        this.webService = webService;
        this.boxStore = boxStore;
        this.preferences = preferences;
        this.searchDataBox = boxStore.boxFor(SearchData.class);
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
    }

    /**
     * Appends the received tags to the search texts of all stored products and remembers the refresh time.
     */
    public static void doUpdate(SearchDataRepository repository, List<TagData> list) {
        // This is the same monitor that the synchronized replaceAll uses, so the rows read here
        // cannot be replaced halfway through the update.
        synchronized (repository) {
            if (list != null && !list.isEmpty()) {
                Timber.d("doUpdate => new tags are here, update searchText... ");
                // The flag is set to true first and is cleared only by persistSearchTexts inside
                // the transaction, so a crash before the save leaves it true and forces a no-cache
                // tag fetch next time.
                repository.preferences.edit().putBoolean("search_text_update_needed", true).apply();
                Map<String, String> tagEanMap = repository.buildTagEanMap(list);
                List<SearchData> searchDataList = repository.searchDataBox.getAll();
                for (SearchData searchData : searchDataList) {
                    String searchText = repository.buildSearchText(searchData);
                    String ean = searchData.getEan();
                    // Example: a base text "acme milk" with tags "Bio bio" becomes "acme milk Bio
                    // bio"; if the base text is empty, no leading space is added.
                    if (tagEanMap.containsKey(ean)) {
                        if (!searchText.isEmpty()) {
                            searchText = searchText.concat(" ");
                        }
                        String tags = tagEanMap.get(searchData.getEan());
                        Objects.requireNonNull(tags);
                        searchText = searchText.concat(tags);
                    }
                    searchData.setSearchText(searchText);
                }
                // The remove and the re-put in persistSearchTexts run in one transaction, so
                // readers never see an empty table.
                repository.boxStore.runInTx(() -> repository.persistSearchTexts(searchDataList));
            } else {
                Timber.d("doUpdate => response not modified (response code 304)");
            }
            // The refresh time is stored even when no tags arrived, so an unchanged response still
            // postpones the next fetch by CACHE_DURATION_MILLIS.
            KeyValueRepository keyValueRepository = repository.keyValueRepository;
            long now = repository.timeProvider.getCurrentMillis();
            KeyValueRepository.Editor editor = keyValueRepository.edit(true);
            editor.putLong("tags last refresh", now);
            editor.apply();
        }
    }

    @Override
    public Maybe<?> syncWithOptions(boolean force, boolean considerHint) {
        return SyncComponentHelper.syncWithOptions(this, force, considerHint);
    }

    @Override
    public Maybe<?> syncCoupons(boolean userInitiated) {
        // An empty table turns into forceRefresh true and so a "no-cache" fetch. After the fetch
        // completes, the tag refresh follows; any error is swallowed, and the resulting Maybe
        // completes empty.
        return Single.just(searchDataBox.count() < 1).flatMapCompletable(this::fetchSearchData).doOnComplete(this::refreshSearchData)
            .onErrorComplete(throwable -> true).toMaybe();
    }

    @Override
    public void onError(final Throwable e) {
        Timber.e(e, "SearchData update failed");
        RxUtils.disposeQuietly(updateDisposable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        Timber.d("SearchData update started");

        // The repository observes every update, so an earlier subscription is disposed before the
        // new one is stored.
        RxUtils.disposeQuietly(updateDisposable);
        updateDisposable = d;
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean inBackground) {
        // Always reports that a sync is needed.
        return Single.just(true);
    }

    @VisibleForTesting
    Completable fetchSearchData(boolean forceRefresh) {
        // Passes "no-cache" only when forced, otherwise null. A null response body makes the Maybe
        // complete empty, so replaceAll is skipped.
        final Maybe<List<SearchData>> fetchOperation = webService.fetchSearchData(
                forceRefresh ? "no-cache" : null).flatMapMaybe(response -> new MaybeFromCallable<>(response::body));
        // Fetch and replace errors complete silently, so callers never see a failure from this
        // step.
        return new MaybeFlatMapCompletable<>(fetchOperation, searchData -> {
            replaceAll(searchData);
            return CompletableEmpty.INSTANCE;
        }).onErrorComplete(throwable -> true);
    }

    public Optional<SearchData> findByEan(@NonNull String ean) {
        QueryBuilder<SearchData> query = searchDataBox.query();
        query.equal(SearchData_.ean, ean, QueryBuilder.StringOrder.CASE_INSENSITIVE);

        // The match ignores case and returns the first hit; the Optional is empty when there is
        // none.
        return Optional.ofNullable(query.build().findFirst());
    }

    @NonNull
    public List<SearchData> findByEans(@NonNull Collection<String> eans) {
        QueryBuilder<SearchData> query = searchDataBox.query();
        query.in(SearchData_.ean, eans.toArray(new String[0]), QueryBuilder.StringOrder.CASE_INSENSITIVE);

        return query.build().find();
    }

    @NonNull
    @VisibleForTesting
    String buildSearchText(@NonNull SearchData searchData) {
        // Joins the normalized brand, name and wptName with spaces; trim removes only the outer
        // spaces, so an empty middle field leaves a double space inside.
        return (StringUtils.normalizeForSearch(searchData.getBrand()) + ' ' + StringUtils.normalizeForSearch(searchData.getName()) + ' '
            + StringUtils.normalizeForSearch(searchData.getWptName())).trim();
    }

    public List<SearchData> searchProducts(@NonNull Iterable<String> searchTerms) {
        QueryBuilder<SearchData> builder =
                searchDataBox.query();
        // Each term matches if its original, diacritic-free or special-character-reduced form
        // occurs in name, wptName, brand or searchText, all combined with or(). No or() is added
        // between the conditions of one term and those of the next.
        for (String searchTerm : searchTerms) {
            String searchTermNoAccents = StringUtils.removeDiacritics(searchTerm);
            String searchTermReducedToSearchableCharacters = StringUtils.replaceSpecialCharacters(
                    searchTermNoAccents);
            builder.contains(SearchData_.name, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.wptName, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.brand, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.searchText, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.name, searchTermNoAccents, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.wptName, searchTermNoAccents, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.brand, searchTermNoAccents, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.searchText, searchTermNoAccents, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.name, searchTermReducedToSearchableCharacters, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.wptName, searchTermReducedToSearchableCharacters, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.brand, searchTermReducedToSearchableCharacters, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            builder.or();
            builder.contains(SearchData_.searchText, searchTermReducedToSearchableCharacters, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            // Also match the search term as an exact EAN
            builder.or();
            builder.equal(SearchData_.ean, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        }

        return builder.build().find();
    }

    /**
     * A null or empty list returns early, so a failed or empty download keeps the existing rows.
     */
    public synchronized void replaceAll(List<SearchData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        boxStore.runInTx(() -> {
            searchDataBox.removeAll();
            searchDataBox.put(list);
        });

        // New rows carry no tag text yet, so the flag makes the next refreshSearchData fetch the
        // tags with no-cache.
        preferences.edit().putBoolean("search_text_update_needed", true).apply();
    }

    /**
     * Persists the updated SearchData to the database.
     */
    public void persistSearchTexts(List<SearchData> list) {
        // This has no transaction of its own; doUpdate calls it inside runInTx.
        searchDataBox.removeAll();
        searchDataBox.put(list);
        preferences.edit().putBoolean("search_text_update_needed", false).apply();

        Timber.d("Search texts synced");
    }

    /**
     * Creates a map of EAN to search tags for faster lookup in the following step.
     */
    @VisibleForTesting
    Map<String, String> buildTagEanMap(List<TagData> tagData) {
        // Example: tag "Bio" for EANs 1 and 2, then "Vegan" for EAN 2, gives 1 → "Bio bio" and 2 →
        // "Bio bio Vegan vegan", assuming normalizeForSearch lowercases.
        Map<String, String> tagEanMap = new HashMap<>();

        for (TagData tagObject : tagData) {
            String tag = tagObject.getTag();

            // The normalized form is appended only when it is non-empty, so both spellings can be
            // found.
            String normalizedTag = StringUtils.normalizeForSearch(tag);
            if (!normalizedTag.isEmpty()) {
                tag = tag + ' ' + normalizedTag;
            }
            for (String ean : tagObject.getEans()) {
                if (!tagEanMap.containsKey(ean)) {
                    tagEanMap.put(ean, tag);
                } else if (StringUtils.isNotNullOrEmpty(tagEanMap.get(ean))) {
                    tagEanMap.put(ean, tagEanMap.get(ean) + ' ' + tag);
                }
            }
        }

        return tagEanMap;
    }

    @Override
    public void onComplete() {
        Timber.d("SearchData updated successfully");

        RxUtils.disposeQuietly(updateDisposable);
    }

    public void refreshSearchData() {
        // With no products there is nothing to attach tags to, so no tag request is made.
        if (searchDataBox.getAll().size() < 1) {
            Timber.d("SearchData table is empty");
            return;
        }
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            // An update is already running, do not start another one in parallel.
            return;
        }

        Completable updateOperation;

        // Defaults to true, so a fresh install always fetches tags with no-cache.
        final boolean searchTextUpdateNeeded = preferences
                .getBoolean("search_text_update_needed", true);
        boolean cacheExpired;

        try {
            // Example: last refresh at 1,000,000 ms means expiry once the current time is past
            // 4,600,000 ms.
            cacheExpired =
                    keyValueRepository.getLong("tags last refresh") + CACHE_DURATION_MILLIS < timeProvider
                            .getCurrentMillis();
        } catch (IllegalStateException ignored) {
            // A missing timestamp makes getLong throw IllegalStateException; this is treated as
            // not expired, so the flag alone decides.
            cacheExpired = false;
        }

        if (!searchTextUpdateNeeded && !cacheExpired) {
            updateOperation = CompletableEmpty.INSTANCE;
        } else {
            // A request is forced to bypass caches only when the flag is set; an empty response
            // reaches doUpdate as null and only updates the timestamp.
            updateOperation = webService
                    .fetchTagData(searchTextUpdateNeeded ? "no-cache" : null)
                    .map(ResponseUtils::toOptional)
                    .flatMapCompletable(tagData -> {
                        doUpdate(this, tagData.orElse(null));
                        return CompletableEmpty.INSTANCE;
                    });
        }

        // The work runs on the IO scheduler, and this repository receives onSubscribe, onComplete
        // and onError.
        updateOperation
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }
}
