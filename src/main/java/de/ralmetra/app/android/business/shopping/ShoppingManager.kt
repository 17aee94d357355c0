/*
 * Keeps a local shopping list store in step with the shopping list web API and publishes snapshots
 * of the current list's positions to shoppingListsSubject. getOrCreateShoppingList finds the list
 * whose title is saved per account in SharedPreferences and holds it in cachedShoppingList; add,
 * delete, publish and sync operations all build on it. syncShoppingLists normalizes the database,
 * pushes pending updates, fetches remote lists unless isFetching or runningFetches says a fetch is
 * under way, processes the current list and ends by republishing. The instance calls register()
 * when built, and onEvent, marked @Subscribe, reacts to promotion toggle triggers.
 */
package de.ralmetra.app.android.business.shopping

import javax.inject.Inject
import android.content.SharedPreferences
import android.text.TextUtils
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.product.ProductFlagsMapper
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.promotion.TogglePromotionOnShoppingListEvent
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shopping.GroupProposal
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.factory.ShoppingListFactory
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.web.promotion.api.PromotionApi
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi
import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto
import de.ralmetra.toolbox.serialization.serializer.DateSerializer
import de.ralmetra.tracking.Tracking
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Optional
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * One instance per injection scope, so cachedShoppingList, isFetching and runningFetches are
 * shared by every caller.
 */
@Singleton
class ShoppingManager @Inject constructor(
    val shoppingDataStorage: ShoppingDataStorage,
    val accountInfo: AccountInfo,
    val preferences: SharedPreferences,
    val shoppingListWebApi: ShoppingListWebApi,
    val world: World,
    val searchDataRepository: SearchDataRepository,
    val promotionApi: PromotionApi,
    val compat: ShoppingManagerCompat,
    val shoppingListFactory: ShoppingListFactory,
    val tracking: Tracking
) {

    /**
     * Groups one list id with its removed position DTOs and its updated positions.
     */
    class SyncContainer(val listId: Long,
                        val removedPositions: Iterable<PositionSyncDto>,
                        updatedPositions: List<ShoppingList.Position>) {
        /**
         * The constructor takes a List, but the property is typed Iterable, so users of the
         * container can only iterate it.
         */
        val updatedPositions: Iterable<ShoppingList.Position> = updatedPositions
    }

    /**
     * Bundles a position with its optional search data and promotion; either of these may be null.
     */
    class UpdatePositionPayload(val position: ShoppingList.Position,
                                val searchData: SearchData?,
                                val promotion: PromotionV2?)

    /**
     * A BehaviorSubject replays the latest value to new subscribers. publishShoppingLists feeds it
     * a List of positions, despite the Any type.
     */
    val shoppingListsSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /**
     * A non-empty set makes syncShoppingLists skip its fetch step. This file only reads the set.
     */
    val runningFetches: MutableSet<Any> = HashSet()
    /**
     * While true, pushUpdates returns at once and syncShoppingLists skips fetching.
     * ShoppingFlagSetter runs just before a fetch, and ShoppingListResetAction(this, 0) runs when
     * the fetch completes or is disposed.
     */
    var isFetching: Boolean = false

    /** Current shopping list being worked on. Will be invalidated upon selecting a new list. */
    var cachedShoppingList: ShoppingList? = null

    init {
        register()
    }

    // region public methods

    fun getOrCreateShoppingList(): Single<ShoppingList> {
        // The key is scoped by account, so each account remembers its own selected list. For
        // example, account id 42 gives "42_selectedShoppingList".
        val selectedListKey = accountInfo.accountId + "_selectedShoppingList"
        // Falls back to the title "Standard" when this account has saved no selection.
        return preferences.getString(selectedListKey, "Standard")!!
                .let { selectedListTitle ->
                    cachedShoppingList.let { shoppingList ->
                        if (shoppingList != null &&
                                shoppingList.accountId.value == accountInfo.accountId &&
                                shoppingList.title == selectedListTitle)
                            // The cache is used only when both account and title match. Switching
                            // account or selected list goes back to storage.
                            Single.just(shoppingList)
                        else
                            shoppingDataStorage.rxGetOrCreateShoppingList(selectedListTitle)
                                    .doOnSuccess {
                                        // Caches the resolved list and saves its title, so the
                                        // next call's title check can hit the cache.
                                        cachedShoppingList = it
                                        preferences.edit().putString(selectedListKey, it.title).apply()
                                    }
                    }
                }
    }

    /**
     * Resolves the current list before adding; an empty title yields an empty Optional, as in
     * addPosition.
     */
    fun addPositionToCurrentList(title: String,
                                 origin: ShoppingList.Position.Origin,
                                 productInfo: ShoppingList.ProductPositionInfo?): Single<Optional<ShoppingList.Position>> =
            addPosition(getOrCreateShoppingList(), title, origin, productInfo)

    fun addPosition(shoppingList: Single<ShoppingList>,
                    title: String,
                    origin: ShoppingList.Position.Origin,
                    productInfo: ShoppingList.ProductPositionInfo?): Single<Optional<ShoppingList.Position>> {
        // Trims first, so a title of only spaces becomes empty and is rejected below.
        var newTitle = title.trim()

        // Caps the title at 255 characters. A 300-character title keeps its first 255.
        if (newTitle.length > 255)
            newTitle = newTitle.substring(0, 255)
        if (newTitle.isEmpty()) {
            Timber.w("Tried to add a position with a title length of 0 (or less).")
            // Returns an empty Optional instead of an error, so callers' chains go on without
            // failing.
            return Single.just(Optional.empty<ShoppingList.Position>())
        }

        // Runs the position lookup on the emitted list with the trimmed title, origin and optional
        // product info.
        return shoppingList.flatMap(ShoppingPositionLookup(this, productInfo, newTitle, origin) as Function<ShoppingList, Single<Optional<ShoppingList.Position>>>)
    }

    /**
     * Returns a Completable that pushes and fetches all ShoppingList data with the web API. In
     * other words: synchronize the local ShoppingList-cache with data from the web API.
     * @return a Completable with the desired action
     */
    fun syncShoppingLists(): Completable =
        if (!world.connection.isInternetAvailable) {
            // When offline, nothing runs: no normalizing, no push and no republishing.
            Timber.d("No internet connection, skip syncing and try next time")
            Completable.complete()
        } else {
            // The normalize step is the first in the chain assembled below.
            val rxNormalizeDb = shoppingDataStorage.rxNormalizeDb()
            val completable: Completable

            // Only the fetch is skipped here. Normalize, push, processing of the current list and
            // publishing still run.
            if (isFetching || runningFetches.isNotEmpty()) {
                Timber.d("Fetch shopping lists only when no push is running and no other fetch still running")
                completable = Completable.complete()
            } else {
                // Fetch pipeline: set the flag, fetch all lists for the account, transform and
                // filter the result through the numbered steps, then turn each remaining item into
                // a Completable. Errors go to handler 14, and the same reset action runs on
                // completion and on dispose.
                completable = Completable
                        .fromRunnable(ShoppingFlagSetter(this))
                        .andThen(shoppingListWebApi
                                .fetchShoppingLists(accountInfo.accountHash, accountInfo.accountId)
                                .map(MultiStepFunction(26) as Function<Any, Any>)
                                .flatMapObservable(MultiStepFunction(27) as Function<Any, Observable<Any>>)
                                .filter(MultiStepFunction(28) as Predicate<Any>)
                                .flatMapCompletable(ShoppingManagerHandler(this, 2) as Function<Any, Completable>)
                                .doOnError(ShoppingManagerHandler(this, 14))
                                .doOnComplete(ShoppingListResetAction(this, 0))
                                // a sync disposed while it fetches (the list's search takes focus) clears the flag too,
                                // else no later sync pushes anything
                                .doOnDispose(ShoppingListResetAction(this, 0)))
            }

            // getOrCreateShoppingList checks the cache and preferences when syncShoppingLists is
            // called, not when the chain is subscribed. The same holds for the second call further
            // down and for pushUpdates' guards.
            val shoppingListSyncSingle: Single<ShoppingList> = getOrCreateShoppingList()

            // Order matters: normalize, push local changes, fetch remote lists, then two passes
            // over the current list's items (handlers 8, 9 and 1, then 10 and 11), and finally
            // republish.
            rxNormalizeDb
                    .andThen(pushUpdates())
                    .andThen(completable)
                    .andThen(shoppingListSyncSingle.flatMap(ShoppingManagerHandler(this, 8) as Function<Any, Single<Any>>)
                            .toObservable()
                            .flatMapIterable(MultiStepFunction(5) as Function<Any, Iterable<Any>>)
                            .flatMapSingle(ShoppingManagerHandler(this, 9) as Function<Any, Single<Any>>)
                            .flatMapCompletable(ShoppingManagerHandler(this, 1) as Function<Any, Completable>)
                            .andThen(getOrCreateShoppingList().flatMap(ShoppingManagerHandler(this, 10) as Function<Any, Single<Any>>)
                                    .toObservable()
                                    .flatMapIterable(MultiStepFunction(5) as Function<Any, Iterable<Any>>)
                                    .flatMapCompletable(ShoppingManagerHandler(this, 11) as Function<Any, Completable>)))
                    .andThen(publishShoppingLists())
        }

    /**
     * Republishes after the delete so subscribers of shoppingListsSubject see the list without the
     * position.
     */
    fun deletePositionAndRefresh(position: ShoppingList.Position): Completable {
        return shoppingDataStorage.rxDelete(position)
                .andThen(publishShoppingLists())
    }

    fun deleteFromHistory(position: ShoppingList.Position,
                          origin: ShoppingList.Position.Origin): Completable {
        // Only positions opened from history remove a history entry; every other origin completes
        // with no effect.
        return if (origin == ShoppingList.Position.Origin.HISTORY) {
            shoppingDataStorage.rxDeleteHistoryItem(position.listId, position.title, position.ean)
        } else {
            Completable.complete()
        }
    }

    /**
     * Unlike the delete methods, this does not republish the lists.
     */
    fun clearHistory(listId: Long): Completable =
            shoppingDataStorage.rxClearHistory(listId)

    fun findPositionById(positionId: Long): Single<ShoppingList.Position> {
        return shoppingDataStorage.rxFindPositionById(positionId)
    }

    fun findHistoryItem(listId: Long,
                        title: String,
                        ean: String?): Single<ShoppingList.HistoryItem>
            = shoppingDataStorage.rxFindHistoryItem(listId, title, ean)

    /**
     * Emits the same position once the delete and the republish have completed.
     */
    fun deletePosition(position: ShoppingList.Position): Single<ShoppingList.Position> {
        return shoppingDataStorage.rxDelete(position)
                .andThen(publishShoppingLists())
                .toSingleDefault(position)
    }

    /**
     * Emits the same history item once the delete and the republish have completed.
     */
    fun deleteHistoryItem(historyItem: ShoppingList.HistoryItem): Single<ShoppingList.HistoryItem> {
        return shoppingDataStorage.rxDelete(historyItem)
                .andThen(publishShoppingLists())
                .toSingleDefault(historyItem)
    }

    // endregion

    /**
     * Pushes all pending updates of the shopping lists.
     *
     * @return A Completable that can be subscribed to.
     */
    fun pushUpdates(): Completable {
        // Checked when pushUpdates is called. An offline call completes empty and does not retry
        // by itself.
        if (!world.connection.isInternetAvailable) {
            Timber.d("No internet connection, skip pushing updates and try next time")
            return Completable.complete()
        }

        // A push is skipped while a fetch runs, so the fetch and the push cannot interleave.
        if (isFetching) {
            Timber.d("Push updates only when no fetch is running")
            return Completable.complete()
        }

        // Created per call. The doOnNext step fills it and the final step reads it, after toList
        // has collected every item.
        val customMap: HashMap<Any, Any?> = HashMap()

        // Fixed pattern "yyyy-MM-dd HH:mm:ss" in US locale and UTC, so timestamps do not depend on
        // the device's locale or time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        formatter.timeZone = DateSerializer.utcTimeZone

        // Per-account key handed to InitialPushPreparer for the initial-push preparation.
        val shoppingListPreparedForInitialPush = "shoppingListPreparedForInitialPush_" + accountInfo.accountId
        // Loads every local list, prepares it for the first push, expands each list through
        // handler 0, and maps each item. All items are collected and sent as one Completable.
        return shoppingDataStorage.rxGetShoppingLists()
                .flatMapObservable(InitialPushPreparer(this, shoppingListPreparedForInitialPush))
                .flatMap(ShoppingManagerHandler(this, 0) as Function<Any, Observable<Any>>)
                .doOnNext(ShoppingStepFunction(customMap, formatter))
                .map(MultiStepFunction(23) as Function<Any, Any>)
                .toList()
                .flatMapCompletable(ShoppingStepFunction(0, this, customMap) as Function<Any, Completable>)
    }

    /**
     * The trigger's content is ignored; only its arrival matters. Work runs on the computation
     * scheduler, and callbacks are delivered on the main thread.
     */
    @Subscribe
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(trigger: TogglePromotionOnShoppingListEvent.Trigger) {
        getOrCreateShoppingList()
            .flatMap(ShoppingStepFunction(1, this, null) as Function<Any, Single<Any>>)
            .flatMap(ShoppingManagerHandler(this, 13) as Function<Any, Single<Any>>)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShoppingListCallbacks(0), ShoppingListCallbacks(3))
    }

    /**
     * Resolves the current list, loads its data, flattens, filters and maps the positions, then
     * emits them to shoppingListsSubject as one List. The Completable carries no value.
     */
    fun publishShoppingLists(): Completable =
            getOrCreateShoppingList()
                    .map(ShoppingPositionSelector(0) as Function<Any, Any>)
                    .flatMap(ShoppingLoadHandler(this) as Function<Any, Single<Any>>)
                    .toObservable()
                    .flatMapIterable(ShoppingPositionSelector(1) as Function<Any, Iterable<Any>>)
                    .filter(ShoppingPositionSelector(2) as Predicate<Any>)
                    .map(ShoppingPositionSelector(3) as Function<Any, Any>)
                    .toList()
                    .doOnSuccess(shoppingListsSubject::onNext)
                    .ignoreElement()

    // region helper

    fun isPositionSeen(positionId: Long): Boolean =
        runBlocking(EmptyCoroutineContext) { compat.isPositionSeen(positionId) }

    /**
     * Both seen-state helpers use runBlocking, so they block the calling thread until the
     * key-value store read or write finishes.
     */
    fun setPositionSeen(positionId: Long, isSeen: Boolean) = runBlocking { compat.setPositionSeen(positionId, isSeen) }

    // endregion

    companion object {

        @JvmStatic
        fun toPositionInfo(historyItem: ShoppingList.HistoryItem): Optional<ShoppingList.ProductPositionInfo> {
            // Only history items with an EAN can become product info; items without one give an
            // empty Optional.
            return if (historyItem.ean != null) {
                Optional.of(ShoppingList.ProductPositionInfo(historyItem.ean
                        ?: throw IllegalArgumentException("EAN must not be null"),
                        historyItem.title,
                        historyItem.brand,
                        historyItem.imageUrl,
                        ShoppingList.ProductPositionInfo.EegImageUrlProvider(
                                historyItem.eegImageUrl),
                        ProductFlagsMapper.fromBinaryFlags(historyItem.flags)))
            } else {
                Optional.empty()
            }
        }

        /**
         * Returns `true` if the given [Pattern] matches either the name or description of the
         * [GroupProposal] exactly, `false` otherwise
         */
        @JvmStatic
        fun matchesProposal(pattern: Pattern, groupProposal: GroupProposal): Boolean =
                if (!TextUtils.isEmpty(groupProposal.name)) {
                    (pattern.matcher(groupProposal.name.lowercase(Locale.getDefault())).matches()
                            || (!TextUtils.isEmpty(groupProposal.description)
                            && pattern.matcher(groupProposal.description?.lowercase(Locale.getDefault())).matches()))
                } else {
                    // Name and description are lowercased with the default locale and must match
                    // the whole pattern. An empty or null name gives false even when the
                    // description would match.
                    false
                }
    }

}
