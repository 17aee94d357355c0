/*
 * Drives a catalog screen: loadCatalog combines the page id and catalog URL from saved state into
 * a Loaded view state, falling back to the last page id stored for that URL in the key-value
 * store. Event-bus handlers, delivered on the main thread, turn a promotion group id into product
 * EANs through the coupon repository, the group use case or the id itself, and publish the result
 * as a one-shot action. catalogUrl is shared state: loadCatalog sets it, and page saving and
 * product tracking then read it. Rx subscriptions are held in a CompositeDisposable and coroutines
 * run in viewModelScope, so both end with the ViewModel.
 */
package de.ralmetra.app.android.ui.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.promotion.GetAssignedProductEansForGroup
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.rxGetCouponByEan
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.trackCatalogProductOpened
import de.ralmetra.tracking.trackPageVisit
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import timber.log.Timber

@HiltViewModel
class BlaetterkatalogViewModel @Inject constructor(
    kvs: KeyValueStore,
    couponRepository: CouponRepository,
    getAssignedProductEansForGroup: GetAssignedProductEansForGroup,
    tracking: Tracking,
    ssh: SavedStateHandle,
) : ViewModel() {

    private val keyValueStore: KeyValueStore = kvs

    private val couponRepository: CouponRepository = couponRepository

    private val getAssignedProductEansForGroup: GetAssignedProductEansForGroup =
        getAssignedProductEansForGroup

    private val tracking: Tracking = tracking

    private val savedStateHandle: SavedStateHandle = ssh

    /**
     * Null until loadCatalog has seen a non-blank URL; until then, tracking sends an empty string
     * for it.
     */
    internal var catalogUrl: String? = null

    private val _viewState = MutableLiveData<BlaetterkatalogViewState>()

    val viewState: LiveData<BlaetterkatalogViewState> = _viewState

    /**
     * Wrapped in StateEvent.DataEvent so each action is set as Triggered and later replaced by
     * Consumed through consumeAction.
     */
    internal val mutableActions = MutableLiveData<StateEvent.DataEvent<BlaetterkatalogAction>>()

    val actions: LiveData<StateEvent.DataEvent<BlaetterkatalogAction>> = mutableActions

    // Marks the last action as handled, so a new observer does not run it again.
    fun consumeAction() {
        mutableActions.value = StateEvent.DataEvent.Consumed()
    }

    /**
     * Holds the coupon lookup observers; clearing it in onCleared disposes any lookup still
     * running, so its callbacks no longer fire.
     */
    private val disposables = CompositeDisposable()

    init {
        register()
    }

    override fun onCleared() {
        super.onCleared()

        unregister()
        disposables.clear()
    }

    // Group ids are either "c/<id>", "e/<ean>,<ean>,..." or a plain promotion group id
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onHandlePromotionGroupEvent(event: BlaetterkatalogHandlePromotionGroup) {
        val groupId = event.groupId

        // Loading is set for every group id, although every branch reports its result as an action
        // rather than a new view state.
        _viewState.setValue(BlaetterkatalogViewState.Loading)

        // "c/4711" looks up the coupon by EAN "4711" and shows its products; only the segment
        // after the first slash is used.
        if (groupId.startsWith("c/")) {
            try {
                val couponId = groupId.split("/")[1]
                val single = couponRepository.rxGetCouponByEan(couponId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // ConsumerSingleObserver is also a Disposable, which lets it be added to
                // disposables and cancelled in onCleared.
                val observer = ConsumerSingleObserver(
                    Consumer { coupon: Coupon -> showProducts(coupon.productEans.toList()) },
                    Consumer<Throwable> { showProductsFailure() }
                )
                single.subscribe(observer)
                disposables.add(observer)
            } catch (exception: IndexOutOfBoundsException) {
                Timber.e(exception, "Unknown groupId format")
                showProductsFailure()
            }
        } else if (!groupId.startsWith("e/")) {
            // Plain ids are tracked with an empty EAN list before the lookup runs.
            tracking.trackCatalogProductOpened(emptyList(), groupId, catalogUrl.orEmpty())
            viewModelScope.launch {
                // Either.Right carries the EAN list; any Left, whatever its error, becomes the
                // generic loading failure.
                when (val eanList = getAssignedProductEansForGroup.invoke(groupId)) {
                    is Either.Right -> showProducts(eanList.value)
                    is Either.Left -> showProductsFailure()
                }
            }
        } else {
            try {
                // Example: "e/123,,456" splits into "123", "" and "456", and dropping blanks
                // leaves two EANs; "e/" leaves none.
                val eans = groupId.split("/")[1].split(",").filter { it.isNotBlank() }
                if (eans.isNotEmpty()) {
                    // An empty list is not tracked but still goes to showProducts, which turns it
                    // into a not-found failure.
                    tracking.trackCatalogProductOpened(eans, groupId, catalogUrl.orEmpty())
                }

                showProducts(eans)
            } catch (exception: IndexOutOfBoundsException) {
                Timber.e(exception, "Unknown groupId format")
                showProductsFailure()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSaveLastPageId(event: BlaetterkatalogSaveLastPage) {
        val id = event.id
        viewModelScope.launch {
            // The key is built from catalogUrl when the save runs, so it matches the key read in
            // loadCatalog only after loadCatalog has set the URL.
            val key = "last_page_id_$catalogUrl"
            keyValueStore.putString(key, id)
        }
    }

    fun loadCatalog() {
        viewModelScope.launch(LoadCatalogExceptionHandler(this)) {
            // combine emits again whenever either saved-state key changes, so tracking, catalogUrl
            // and the view state are all refreshed for each new pair; collect() only drives the
            // flow.
            combine(
                savedStateHandle.getStateFlow<String?>("page_id", null),
                savedStateHandle.getStateFlow<String?>("catalog_url", null)
            ) { pageIdFromState, catalogUrlFromState ->
                if (catalogUrlFromState.isNullOrBlank()) {
                    Timber.w("No catalog url found")
                    _viewState.setValue(BlaetterkatalogViewState.LoadingFailure)
                    return@combine
                }

                tracking.track(
                    buildEvent("catalog_catalogOpened") {
                        putString("catalog", catalogUrlFromState)
                    }
                )
                tracking.trackAdjustToken(AdjustToken.CatalogCatalogOpened)
                tracking.trackPageVisit(
                    mapOf(
                        "referer" to "ralmetra://catalog",
                        "catalog" to catalogUrlFromState,
                    )
                )

                catalogUrl = catalogUrlFromState

                val key = "last_page_id_$catalogUrlFromState"
                // A page id from saved state wins; otherwise the coroutine waits for the first
                // value stored under this URL's key.
                val lastPageId = pageIdFromState ?: keyValueStore.observeString(key).first()
                _viewState.setValue(
                    BlaetterkatalogViewState.Loaded(
                        url = catalogUrlFromState,
                        pageId = lastPageId,
                    )
                )
            }.collect()
        }
    }

    internal fun showProductsFailure() {
        mutableActions.setValue(
            StateEvent.DataEvent.Triggered(
                BlaetterkatalogAction.ShowProductsFailure(R.string.error_loading_products)
            )
        )
    }

    /**
     * Chooses by count: one EAN gives ShowSingleProduct, two or more give ShowProducts, and an
     * empty list gives ShowProductsFailure with error_product_not_found.
     */
    private fun showProducts(productsEans: List<String>) = mutableActions.setValue(
        StateEvent.DataEvent.Triggered(
            when (productsEans.size) {
                1 -> BlaetterkatalogAction.ShowSingleProduct(productsEans.first())
                in 2..Int.MAX_VALUE -> BlaetterkatalogAction.ShowProducts(productsEans)
                else -> BlaetterkatalogAction.ShowProductsFailure(R.string.error_product_not_found)
            }
        )
    )

    /**
     * Installed only on the loadCatalog coroutine: an exception left uncaught there, for example
     * from reading the key-value store, is logged and sets the view state to LoadingFailure.
     */
    private class LoadCatalogExceptionHandler(
        private val viewModel: BlaetterkatalogViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Failed to load catalog")
            viewModel._viewState.setValue(BlaetterkatalogViewState.LoadingFailure)
        }
    }

    companion object
}
