/*
 * Drives the shopping list screen: it loads, syncs and edits the current list through
 * ShoppingManager, flags products that are in a promotion, and feeds the search field with product
 * proposals. Work runs as RxJava chains subscribed on the io scheduler and mostly observed on the
 * main thread, with results handed to the display through callback objects. Most subscriptions go
 * into one CompositeDisposable, while the initial load, the list sync and the search subscription
 * are held in their own fields, and pause disposes all of them. resume hands the presenter to the
 * view as search control, and loadInitialState runs a start step, the list sync, the promotion
 * sync and the list load strictly in that order. Coupon status lookups use a coroutine scope that
 * lives until destroy.
 */
package de.ralmetra.app.android.ui.shopping

import javax.inject.Inject
import androidx.compose.foundation.text.input.internal.AddPromotionPositionConsumer
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.EditPositionFunction
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.promotion.PromotionManager
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate
import de.ralmetra.app.android.business.shopping.ShoppingPositionSelector
import de.ralmetra.app.android.business.shopping.ShoppingListResetAction
import de.ralmetra.app.android.ui.shopping.ShoppingListStockMerger
import de.ralmetra.app.android.business.shopping.ShoppingListSyncFunction
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.business.shopping.ShoppingManagerHandler
import de.ralmetra.app.android.business.shopping.rxDeleteSoft
import de.ralmetra.app.android.business.shopping.rxLoadShoppingListHistory
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.shopping.ShoppingList.Position
import de.ralmetra.app.android.models.shopping.ShoppingList.ProductPositionInfo
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory
import de.ralmetra.app.android.ui.coupon.blockingDetermineStatus
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.shopping.ShoppingDisplay.ListChangeBehavior
import de.ralmetra.app.android.ui.shopping.ShoppingListItem.ShoppingPositionItemDisplay
import de.ralmetra.app.android.ui.shopping.search.SearchResult
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.rxGetProductProposals
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Serves as the control of the search field: the view asks fetchObservable for each query and
 * reports back through onSubscribe, onNext, onError and onComplete, while the
 * BaseShoppingPresenter operations change the list itself.
 */
open class ShoppingPresenter @Inject constructor (
    @JvmField internal val shoppingManager: ShoppingManager,
    private val promotionManager: PromotionManager,
    internal val walletManager: WalletManager,
    couponDisplayModelFactory: CouponDisplayModelFactory,
    internal val promotionShoppingDelegate: PromotionShoppingDelegate,
    private val searchDataRepository: SearchDataRepository,
    internal val keyValueStore: KeyValueStore,
    presenterHelper: ShoppingPresenterHelper,
    internal val profileManager: ProfileManager,
    internal val tracking: Tracking,
    couponDisruptorStateHelperFactory: CouponDisruptorStateHelperFactory,
    private val userProfileRepository: UserProfileRepository,
) : Presenter<ShoppingDisplay>(),
    RalmetraSearchView.RxOnTextChangedListener.Control<Map<SearchResultSet, List<SearchResult>>>,
    BaseShoppingPresenter {
    /**
     * Holds the subscriptions of list edits, swipes, refreshes and promotion loads; pause clears
     * it.
     */
    @JvmField
    internal val disposables = CompositeDisposable()
    private val presenterHelper: ShoppingPresenterHelper
    /**
     * Holds the negation of what ShoppingPresenterHelper.getOnboardingShown reads from the
     * key-value store, read once at construction, so later changes to the store are not seen by
     * this instance.
     */
    internal val onboardingShown: Boolean
    /**
     * Observer of the chained initial load started by loadInitialState; it is kept outside
     * disposables and disposed on its own in pause.
     */
    internal var activeObserver: ConsumerSingleObserver<*>? = null
    internal var textChangedListener: ShoppingPromotionFunction? = null
    /**
     * Read by isPromotionEan through !!, so it must be non-null before isPromotionEan or
     * createPositionItem runs.
     */
    internal var promotionEanLists: List<PromotionEanListDto?>? = null
    private var profileObserver: CallbackCompletableObserver? = null
    private var searchViewSubscription: Disposable? = null

    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failing child does not cancel its
     * siblings; destroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Built on scope, so its coroutine work ends when destroy cancels that scope.
     */
    internal val couponDisruptorStateHelper = couponDisruptorStateHelperFactory.create(scope)

    init {
        this.presenterHelper = presenterHelper
        onboardingShown = !ShoppingPresenterHelper.getOnboardingShown(
            keyValueStore,
        )
    }

    /**
     * Synchronous fetching is not supported: every call throws, so callers must go through
     * fetchObservable.
     */
    override fun fetch(query: String): Map<SearchResultSet, List<SearchResult>> {
        throw UnsupportedOperationException("Not implemented, use #queryDataAsStream instead")
    }

    override fun fetchObservable(query: String): Observable<Map<SearchResultSet, List<SearchResult>>> {
        return (
            if (query.length < 2) {
                Single.just<List<SearchResult?>?>(emptyList<SearchResult?>())
            } else {
                shoppingManager.searchDataRepository.rxGetProductProposals(
                    SearchTextHelper.splitWords(query),
                )
                    .map(ShoppingListSyncFunction(query, 3))
            }
            )
            .flatMap { proposals ->
                // Kind 0 combines the proposals with the current list into the search results.
                @Suppress("UNCHECKED_CAST")
                ShoppingPresenterMapper(this, query, 0).apply(proposals as Any)
                    as Single<Map<SearchResultSet, List<SearchResult>>>
            }
            .doOnSuccess(ShoppingPresenterCallbacks(this, 13))
            .subscribeOn(Schedulers.io())
            .toObservable()
    }

    /**
     * Sets the position's seen flag to true rather than deleting anything; hasPosition reads the
     * same flag back through isPositionSeen.
     */
    override fun removePosition(positionId: Long) {
        shoppingManager.setPositionSeen(positionId, true)
    }

    /**
     * A row swiped left leaves the list: a position is deleted (its audit trail takes the removal to
     * the next sync), a bought row is deleted from the list's history. The list is reloaded after.
     */
    fun handlePositionDeleteSwipe(viewHolder: RecyclerView.ViewHolder) {
        val manager = shoppingManager
        // Edit-position holders are deleted by their position id; every other holder is cast to
        // BasicPositionViewHolder and its id is matched against history item ids.
        val delete = if (viewHolder is ShoppingEditPositionContract) {
            manager.findPositionById(viewHolder.positionId).flatMapCompletable { manager.deletePositionAndRefresh(it) }
        } else {
            val historyId = (viewHolder as BasicPositionViewHolder<*>).currentPositionId
            // Loads the current list's history and deletes every item with a matching id in
            // parallel through Completable.merge; when none match, the merge of an empty list
            // completes at once and the list is still refreshed.
            manager.getOrCreateShoppingList()
                .flatMap { manager.shoppingDataStorage.rxLoadShoppingListHistory(it.id, null) }
                .flatMapCompletable { items ->
                    Completable.merge(items.filter { it.id == historyId }.map { manager.deleteHistoryItem(it).ignoreElement() })
                }
        }
        // Both branches share one subscription: the work runs on io, refreshList(true) runs on the
        // main thread, and errors go to ShoppingRxHandler(4). pause clears it, which cancels a
        // swipe that is still in flight.
        disposables.add(
            delete.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshList(true) }, ShoppingRxHandler(4)),
        )
    }

    /**
     * A row swiped right is ticked: the position leaves the list for its bought rows (the list's
     * history), and its audit trail takes the removal to the next sync.
     */
    fun handleEditPositionSwipe(contract: ShoppingEditPositionContract) {
        val manager = shoppingManager
        // andThen subscribes publishShoppingLists only after the soft delete completes, so a
        // failed delete publishes nothing and goes straight to the error handler.
        disposables.add(
            manager.findPositionById(contract.positionId)
                .flatMapCompletable { manager.shoppingDataStorage.rxDeleteSoft(it).andThen(manager.publishShoppingLists()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshList(true) }, ShoppingRxHandler(4)),
        )
    }

    override fun addHistoryPosition(
        searchTerm: String,
        position: ProductPositionInfo,
        doFinally: Action,
    ) {
        val addSingle = shoppingManager.addPositionToCurrentList(
            searchTerm,
            SearchResultSet.HISTORY.origin,
            position,
        )

        // Unlike addPosition, a history add forces the display back to the list; both pass
        // trackFilledList false, so subscribeListChange shows no loading state.
        subscribeListChange(
            addSingle,
            trackFilledList = false,
            listChangeBehavior = ShoppingDisplay.ListChangeBehavior(
                /* forceBackToList = */ true,
                /* showProductInList = */ false,
            ),
            onFinally = doFinally,
        )
    }

    override fun editPosition(contract: ShoppingEditPositionContract) {
        val positionId = contract.positionId
        // The quantity is read once, before the async chain starts, and the same value goes to
        // both the edit function and the finish action.
        val quantity = contract.quantity

        // On error the contract goes to ShoppingEditErrorConsumer; on completion
        // ShoppingEditFinishAction receives the presenter, the quantity and the contract.
        val disposable = shoppingManager.findPositionById(positionId)
            .flatMapCompletable(EditPositionFunction(this, quantity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                CallbackCompletableObserver(
                    ShoppingEditErrorConsumer(contract, 1),
                    de.ralmetra.app.android.ui.shopping.ShoppingEditFinishAction(this, quantity, contract),
                ),
            )

        disposables.add(disposable)
    }

    /**
     * Applies ShoppingManagerHandler kind 4 to the current list, runs the reset action only after
     * that Completable finishes, and then signals the display through ShoppingMultiAction;
     * refreshList(Boolean) instead reloads through loadShoppingList.
     */
    override fun refreshList() {
        val disposable = shoppingManager.getOrCreateShoppingList()
            .flatMapCompletable { ShoppingManagerHandler(shoppingManager, 4).apply(it) as Completable }
            .andThen(Completable.fromAction(ShoppingListResetAction(shoppingManager, 1)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                CallbackCompletableObserver(
                    ShoppingRxHandler(15),
                    ShoppingMultiAction(display, 4),
                ),
            )

        disposables.add(disposable)
    }

    override fun onSubscribe(searchViewSubscription: Disposable) {
        Timber.d("Subscribed to RalmetraSearchView")
        // Kept so that pause can dispose the search subscription.
        this.searchViewSubscription = searchViewSubscription
    }

    override fun onNext(textEvent: Map<SearchResultSet, List<SearchResult>>) {
        // Only display results if the search view is in edit mode.
        if (display.isEditMode) {
            display.showFilters(textEvent)
        }
    }

    override fun onError(ex: Throwable) {
        Timber.e(ex, "Emitting TextChangedEvent failed")
    }

    override fun onComplete() {
        Timber.d("TextChangedEvent stream completed")
    }

    /**
     * Disposes the three separately held subscriptions, then clears the composite; clear, unlike
     * dispose, leaves the CompositeDisposable usable, so work added after a later resume is not
     * disposed at once. The coroutine scope stays alive until destroy.
     */
    override fun pause() {
        activeObserver.disposeQuietly()
        profileObserver.disposeQuietly()
        searchViewSubscription.disposeQuietly()
        disposables.clear()
    }

    override fun resume() {
        // A new ShoppingPromotionFunction is built on every resume and replaces the previous one.
        textChangedListener = ShoppingPromotionFunction(this, 1)
        // The view installs the search field's text listener with this presenter as its control.
        display.setSearchViewControl(this)

        searchDataRepository.updateTagDataIfNeeded(Trigger.Undefined)
    }

    override fun destroy() {
        // Cancels the scope's SupervisorJob, which stops the coupon disruptor helper's coroutine
        // work; a cancelled scope starts no new work, so the presenter is not usable after
        // destroy. Rx subscriptions are left to pause.
        scope.coroutineContext[Job]?.cancel(CancellationException("Presenter was destroyed"))
    }

    fun addPosition(
        searchTerm: String,
        searchResultSet: SearchResultSet,
        position: ProductPositionInfo?,
        doFinally: Action,
    ) {
        // The position is tagged with the origin of the result set it came from; the display is
        // not forced back to the list and no loading state is shown.
        subscribeListChange(
            shoppingManager.addPositionToCurrentList(
                searchTerm,
                searchResultSet.origin,
                position,
            ),
            trackFilledList = false,
            listChangeBehavior = ShoppingDisplay.ListChangeBehavior(
                /* forceBackToList = */ false,
                /* showProductInList = */ false,
            ),
            onFinally = doFinally,
        )
    }

    /**
     * Both promotion flags call isPromotionEan, so promotionEanLists must be non-null before this
     * runs.
     */
    fun createPositionItem(position: Position): ShoppingPositionItemDisplay {
        val ean = position.ean
        // Coupon status is looked up only for positions with an EAN; without one, both the coupon
        // model and the product info stay null.
        val couponDisplayModel =
            if (ean != null) couponDisruptorStateHelper.blockingDetermineStatus(ean) else null

        val productPositionInfo = position.ean?.let {
            position.run {
                ProductPositionInfo(
                    ean = it,
                    title = title,
                    brand = brand,
                    imageUrl = imageUrl,
                    // The energy label image goes to the EEG provider, as the promotion mapping
                    // does (business.factory).
                    eegImageUrlProvider = ProductPositionInfo.EegImageUrlProvider(imageUrl = position.eegImageUrl),
                    legalProperties = position.legalProperties,
                )
            }
        }

        // In promotion now -> isBought, in the next promotion -> isOnList: the adapter shows the
        // IN_PROMOTION / IN_NEXT_PROMOTION icons for them.
        return ShoppingPositionItemDisplay(
            positionId = position.id,
            title = position.title,
            productPositionInfo = productPositionInfo,
            quantity = position.quantity,
            isBought = isPromotionEan(ean, isVisible = true),
            isOnList = isPromotionEan(ean, isVisible = false),
            couponDisruptorState = couponDisplayModel,
        )
    }

    fun addPromotionPosition(
        promotionTitle: String,
        ean: String,
        eegImageUrl: String,
        doFinally: Action,
    ) {
        // Merges the promotion into the current list with ShoppingListStockMerger, passes the
        // result to ShoppingManagerHandler kind 7, and hands the resulting position on the main
        // thread to a consumer that also holds the title, EAN, energy label URL and doFinally.
        val disposable = shoppingManager.getOrCreateShoppingList()
            .flatMapMaybe(ShoppingListStockMerger(shoppingManager, promotionTitle, ean, 0))
            .flatMap(ShoppingManagerHandler(shoppingManager, 7) as Function<Any, Maybe<Position>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AddPromotionPositionConsumer(this, doFinally, ean, promotionTitle, eegImageUrl),
                ShoppingRxHandler(6),
            )

        disposables.add(disposable)
    }

    /**
     * Shared by addPosition and addHistoryPosition; the loading state is shown only when
     * trackFilledList is true, which neither of them passes.
     */
    fun subscribeListChange(
        listChangeSingle: Single<*>,
        trackFilledList: Boolean,
        listChangeBehavior: ListChangeBehavior,
        onFinally: Action,
    ) {
        if (trackFilledList) {
            display.setLoading(true)
        }
        // The map step runs on the io scheduler because it comes before observeOn; success and
        // error callbacks run on the main thread, and the success callback receives
        // listChangeBehavior and onFinally.
        val disposable = listChangeSingle
            .map(ShoppingPresenterCallbacks(this, 16) as Function<Any, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShoppingPresenterCallback(this, onFinally, listChangeBehavior, 0),
                ShoppingPresenterCallbacks(this, 7),
            )

        disposables.add(disposable)
    }

    fun loadInitialState() {
        // Completable.fromRunnable runs ShoppingRefreshRunnable at subscription; no scheduler
        // comes before it, so it runs on the thread that calls loadInitialState.
        val startSignal = Completable.fromRunnable(ShoppingRefreshRunnable(this, 0))
        // Promotions are synced only after the shopping list sync has finished or failed
        val promotionSync = promotionManager.syncPromotions(Trigger.Undefined)
            .delaySubscription(shoppingManager.syncShoppingLists().onErrorComplete())
            .doOnSuccess(ShoppingPresenterCallbacks(this, 10))
            .ignoreElement()
        // delaySubscription nests outward, so subscription goes: start step, then the shopping
        // list sync with its errors swallowed by onErrorComplete, then the promotion sync, then
        // loadShoppingList. A promotion sync error is not swallowed: it skips the list load and
        // ends in callback kind 3.
        activeObserver = loadShoppingList()
            .delaySubscription(promotionSync)
            .delaySubscription(startSignal)
            .subscribeWith(
                ConsumerSingleObserver(
                    ShoppingPresenterCallbacks(this, 2),
                    ShoppingPresenterCallbacks(this, 3),
                ),
            )
    }

    /**
     * Returns a cold Single: nothing loads until it is subscribed, and each subscription fetches
     * the list again, selects positions with ShoppingPositionSelector kind 0 and passes them to
     * callback kind 19, working on io and delivering on the main thread.
     */
    fun loadShoppingList(): Single<*> {
        return shoppingManager.getOrCreateShoppingList()
            .map(ShoppingPositionSelector(0) as Function<Any, Any>)
            .flatMap(
                ShoppingPresenterCallbacks(
                    this,
                    19,
                ) as Function<Any, Single<Any>>,
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    val storeId: String?
        /**
         * Returns the store id of the current user profile.
         *
         * @return the store id or null, if it wasn't found.
         */
        get() {
            // Reads the repository's current profile value as it stands.
            val profile = userProfileRepository.userProfile.value
            if (profile != null) {
                val store = profile.store
                if (store != null) {
                    return store.id.value
                }
            }
            return null
        }

    fun loadPromotions() {
        // No scheduler is set, so the doOnSuccess and flatMap steps and the final callback run on
        // whatever thread loadPromotionEanLists emits on; errors go to ShoppingRxHandler(8).
        val disposable = promotionManager.loadPromotionEanLists()
            .doOnSuccess(ShoppingPresenterCallbacks(this, 0))
            .flatMap(ShoppingPresenterCallbacks(this, 12) as Function<Any, Single<Any>>)
            .subscribe(ShoppingPresenterCallbacks(this, 5), ShoppingRxHandler(8))

        disposables.add(disposable)
    }

    /**
     * Decides if the provided EAN is part of a currently active promotion.
     *
     * @param ean the EAN to check
     * @param isVisible the "visibility" state, e.g. when in store or when not
     * @return true, if the given EAN is currently within an active promotion
     */
    fun isPromotionEan(ean: String?, isVisible: Boolean): Boolean {
        var visible: Boolean

        // The !! needs a non-null list. Null entries and entries without EANs are skipped, and the
        // first promotion that lists the EAN and meets the period rule returns true.
        for (promotion in promotionEanLists!!) {
            if (promotion == null || promotion.eans == null) {
                continue
            }

            // Check for valid EAN and active promotion visibility
            val validEan = promotion.eans!!.contains(ean)
            if (!validEan) {
                continue
            }

            // Once the EAN matches, all four period fields must be non-null; visible holds the
            // in-store period check and notVisible the visibility period check.
            visible = promotionShoppingDelegate.isWithinPeriod(
                promotion.inStoresFrom!!,
                promotion.inStoresUntil!!,
            )
            val notVisible = promotionShoppingDelegate.isWithinPeriod(
                promotion.visibleFrom!!,
                promotion.visibleUntil!!,
            )
            // Example: a promotion visible on days 1 to 10 and in stores on days 5 to 10. On day 3
            // only the visibility period holds, so isVisible=false returns true and isVisible=true
            // does not; on day 6 the in-store period holds, so isVisible=true returns true and
            // isVisible=false does not, since !visible fails.
            if (isVisible && visible || !isVisible && notVisible && !visible) {
                return true
            }
        }

        return false
    }

    fun hasPosition(positionId: Long): Boolean {
        // Reads the seen flag that removePosition sets.
        return shoppingManager.isPositionSeen(positionId)
    }

    fun syncShoppingList() {
        // Only the latest observer is held in profileObserver, which pause disposes; it is not
        // added to disposables. Completion goes to ShoppingMultiAction with the presenter, whereas
        // refreshList() passes the display.
        val profileObs = shoppingManager.syncShoppingLists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                CallbackCompletableObserver(
                    ShoppingPresenterCallbacks(this, 9),
                    ShoppingMultiAction(this, 5),
                ),
            )

        profileObserver = profileObs
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Stores the owner on the helper passed in at construction; the presenter keeps no
        // reference of its own.
        presenterHelper.lifecycleOwner = owner
    }

    fun refreshList(trackFilledList: Boolean) {
        // Subscribes a fresh loadShoppingList and hands trackFilledList to the consumer; both
        // swipe handlers call this with true once their change has completed.
        val disposable = loadShoppingList()
            .subscribe(
                ShoppingListModelConsumer(this, trackFilledList),
                ShoppingRxHandler(5),
            )

        disposables.add(disposable)
    }
}
