/*
 * Drives the coupon details screen: it resolves which coupon to show from saved state, loads it,
 * searches the products it covers through the shared product search mediator, and publishes the
 * result as a UiState. The mediator callbacks and the public consume methods update a Success
 * state in place by setting or clearing one-shot events that the screen reads and then
 * acknowledges. After the first load, a wallet watcher reloads the screen whenever the coupon's
 * wallet membership changes. The reload's outcome also goes out on a separate data-event stream.
 * The view model is registered with the event bus while it is alive.
 */
package de.ralmetra.app.android.ui.coupon

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.business.product.shrinkProductEanLists
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.coupons.GetCoupon
import de.ralmetra.app.android.domain.coupons.ToggleCouponInWallet
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.product.ShowBiocideAlert
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.domain.shopping.WatchShoppingList
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel.ToggleInWalletEventFailedResult.Companion.mapToFailedEventType
import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.product.ProductSearchActor
import de.ralmetra.app.android.ui.product.ProductSearchResultMediator
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.promotion.TogglePromotionOnShoppingListEvent
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.parceler.Parcels

@HiltViewModel
class CouponDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toggleCouponInWallet: ToggleCouponInWallet,
    watchShoppingList: WatchShoppingList,
    private val watchActiveCouponsInWallet: WatchActiveCouponsInWallet,

    modifyShoppingListPosition: ModifyShoppingListPosition,
    modifyCart: ModifyCart,
    searchForProducts: SearchForProducts,
    showBiocideAlert: ShowBiocideAlert,
    private val confirmBiocideAlertSeen: ConfirmBiocideAlertSeen,
    private val getCoupon: GetCoupon,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    priceInfoFactory: PriceInfoFactory,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) : BaseViewModel(),
    ProductSearchActor {

    /**
     * Payload of the Success state. Every event defaults to Consumed, so each state that load
     * builds starts with no pending event. A mediator callback sets an event to Triggered, and the
     * matching consume method resets it once the screen has handled it.
     */
    data class CouponDetails(
        val coupon: CouponDisplayModel,
        val products: List<ProductUiModelListItem>,
        val totalProductCount: Int,
        val altLabel: String?,
        val showButton: Boolean,
        val toggleShoppingListEvent: StateEvent.DataEvent<ToggleOnShoppingListResult> = StateEvent.DataEvent.Consumed(),
        val addToCartEvent: StateEvent.DataEvent<AddToCartResult> = StateEvent.DataEvent.Consumed(),
        val biocideAlertEvent: StateEvent.DataEvent<BiocideAlertForAddToCartResultModel> = StateEvent.DataEvent.Consumed(),
        val toggleInWalletFailedEvent: StateEvent.DataEvent<ToggleInWalletEventFailedResult> = StateEvent.DataEvent.Consumed(),
    )

    /**
     * Assigned once in init and called again on every load, so each reload fetches the coupon
     * again from the same input.
     */
    private val coupon: LoadCoupon
    /**
     * load runs many times (at init, on bus events and on wallet changes). This flag makes sure
     * only the first completed load starts the wallet collector; without it each reload would add
     * another collector.
     */
    private var walletCollectionStarted = false

    private val _uiState = MutableLiveData<UiState<CouponDetails, Unit>?>()
    /**
     * Same object as _uiState; init writes the first Loading state through this name.
     */
    val uiState: MutableLiveData<UiState<CouponDetails, Unit>?> = _uiState

    /**
     * Created with default settings, so there is no replay. Values emitted while dataEventLiveData
     * has no active observer reach nobody.
     */
    private val _dataEvents = MutableSharedFlow<Pair<Any?, CouponDisplayModel?>>()
    val dataEventLiveData: LiveData<Pair<Any?, CouponDisplayModel?>> = _dataEvents.asLiveData()

    val altLabel: String? = savedStateHandle.get<String>(KEY_ALT_LABEL)
    /**
     * Defaults to false when the argument is missing.
     */
    val showButton: Boolean = savedStateHandle.get<Boolean>(KEY_SHOW_BUTTON) ?: false

    /**
     * The callbacks below only change an existing Success state, apart from the branches that
     * switch the whole screen to Error.
     */
    override val resultMediator: ProductSearchResultMediator = object : ProductSearchResultMediator(
        viewModelScope,
        watchShoppingList,
        watchActiveCouponsInWallet,
        modifyShoppingListPosition,
        modifyCart,
        searchForProducts,
        showBiocideAlert,
        priceInfoFactory,
    ) {

        override fun onSearchResult(result: Either<SearchForProducts.Failure, ProductsSearchResultModel>) {
            // Ignore search results until the coupon details are shown.
            if (_uiState.value !is UiState.Success) return

            // A successful search replaces the product list and total. Maintenance shows a single
            // Maintenance item with a total of 0. Any other failure replaces the whole screen with
            // Error.
            when (result) {
                is Either.Right -> _uiState.updateSuccessData {
                    it.copy(
                        products = ProductUiModelListItem.Product.toListItems(result.value.products),
                        totalProductCount = result.value.totalResults,
                    )
                }
                is Either.Left -> if (result.value is SearchForProducts.Failure.ShoppingMaintenanceActive) {
                    _uiState.updateSuccessData {
                        it.copy(
                            products = listOf(ProductUiModelListItem.Maintenance),
                            totalProductCount = 0,
                        )
                    }
                } else {
                    _uiState.value = UiState.Error(null)
                }
            }
        }

        // The screen shows the alert and then calls consumeBiocideAlertEvent, which completes the
        // add.
        override fun onBiocideAlertRequired(biocideRequest: BiocideAlertForAddToCartResultModel) {
            _uiState.updateSuccessData { state ->
                state.copy(
                    biocideAlertEvent = StateEvent.DataEvent.Triggered(biocideRequest),
                )
            }
        }

        override fun onCartModified(result: Either<Unit, ModifyCart.AmountAdded>) {
            // Any Left becomes a plain Failure. The Right value is converted with
            // toAddToCartResult.
            val addToCartResult = when (result) {
                is Either.Right -> result.value.toAddToCartResult()
                is Either.Left -> AddToCartResult.Failure
            }
            _uiState.updateSuccessData { state ->
                state.copy(addToCartEvent = StateEvent.DataEvent.Triggered(addToCartResult))
            }
        }

        override fun onShoppingListToggled(result: Either<Unit, ToggleOnShoppingListResult>) {
            if (result is Either.Right) {
                _uiState.updateSuccessData { it.copy(toggleShoppingListEvent = StateEvent.DataEvent.Triggered(result.value)) }
            } else {
                // A failed toggle drops the loaded details and shows Error.
                _uiState.value = UiState.Error(null)
            }
        }

        // Failures while loading more pages leave the state unchanged.
        override fun onNextPageFailed() {}
    }

    init {
        // The nested lets only bind the three saved values. An id takes priority over an EAN, and
        // an EAN over a passed model; for example, with both id and ean present the coupon is
        // fetched by id. If none of the three is present, the !! below throws.
        savedStateHandle.get<String>(KEY_ID).let { id ->
            savedStateHandle.get<String>(KEY_EAN).let { ean ->
                savedStateHandle.get<Parcelable>(KEY_COUPON).let { couponParcelable ->
                    val couponModel = Parcels.unwrap<CouponDisplayModel?>(couponParcelable)
                    coupon = when {
                        id != null -> {
                            LoadCoupon(GetCoupon.Input.createById(CouponId(id)))
                        }
                        ean != null -> {
                            LoadCoupon(GetCoupon.Input.createByEan(CouponEan(ean)))
                        }
                        else -> {
                            // The passed model supplies the EAN for the lookup and is kept as the
                            // fallback result.
                            val couponEan = couponModel!!.ean
                            LoadCoupon(
                                GetCoupon.Input.createByEan(CouponEan(couponEan)),
                                couponModel,
                            )
                        }
                    }
                }
            }
        }

        // A Consumed event makes the first load emit nothing on dataEventLiveData.
        val loadEvent = StateEvent.DataEvent.Consumed<ToggleInWalletEventSucceededResult>()
        uiState.value = UiState.Loading(silent = true)
        viewModelScope.launch { load(loadEvent) }

        // Paired with unregister in onCleared, so onEvent only receives events while the view
        // model is alive.
        register()
    }

    override fun onCleared() {
        super.onCleared()
        unregister()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: TogglePromotionOnShoppingListEvent) {
        val loadEvent = StateEvent.DataEvent.Consumed<ToggleInWalletEventSucceededResult>()

        _uiState.value = UiState.Loading(silent = false)
        viewModelScope.launch { load(loadEvent) }
    }

    /**
     * Fetches the coupon, searches its products, replaces the state with a fresh Success, forwards
     * a triggered event, and starts the wallet watcher once.
     */
    private suspend fun load(event: StateEvent.DataEvent<*>) {
        val couponModel = coupon()
        if (couponModel == null) {
            _uiState.value = UiState.Error(null)
            return
        }

        // first() waits for one value of the family-and-friends state and uses it to trim the
        // coupon's EAN lists before the search.
        val shrinkedEanLists = shrinkProductEanLists(
            couponModel.products,
            familyAndFriendsRepository.state.first(),
        )
        // While this runs the state is still Loading, so a call to onSearchResult made during it
        // changes nothing. The screen is built from this returned value instead.
        val result = resultMediator.searchProducts(
            shrinkedEanLists,
            true,
            false,
            null,
        ) { null }

        when (result) {
            is Either.Right -> {
                _uiState.value = UiState.Success(
                    data = CouponDetails(
                        coupon = couponModel,
                        products = ProductUiModelListItem.Product.toListItems(result.value.products),
                        totalProductCount = result.value.totalResults,
                        altLabel = altLabel,
                        showButton = showButton,
                    ),
                )
            }
            is Either.Left -> {
                // Unlike onSearchResult, a failed search here still shows the coupon as Success,
                // with no products or just the Maintenance item.
                val shoppingMaintenanceActive =
                    result.value is SearchForProducts.Failure.ShoppingMaintenanceActive

                _uiState.value = UiState.Success(
                    data = CouponDetails(
                        coupon = couponModel,
                        products = if (shoppingMaintenanceActive) {
                            listOf(ProductUiModelListItem.Maintenance)
                        } else {
                            emptyList()
                        },
                        totalProductCount = 0,
                        altLabel = altLabel,
                        showButton = showButton,
                    ),
                )
            }
        }
        // Only Triggered events reach the stream, paired with the coupon just loaded; for example
        // (ADDED, coupon) after a wallet change.
        if (event is StateEvent.DataEvent.Triggered<*>) {
            _dataEvents.emit(event.data to couponModel)
        }

        // A load that returns early because no coupon was found never gets here, so the watcher
        // stays unstarted until a later load succeeds.
        if (walletCollectionStarted) return
        viewModelScope.launch {
            watchActiveCouponsInWallet().collectLatest { result ->
                val couponsInWallet = when (result) {
                    is Either.Right -> result.value
                    is Either.Left -> emptyList()
                }

                // Reload the coupon when its wallet state differs from the coupons in the wallet
                val currentCoupon = uiState.getSuccessData<CouponDetails, Unit>()?.coupon
                if (currentCoupon != null) {
                    val couponIsInWallet = couponsInWallet.contains(CouponEan(currentCoupon.ean))

                    // Example: the shown coupon has isInWallet false and the wallet now contains
                    // its EAN, so this reloads with ADDED. Once that load has finished,
                    // dataEventLiveData carries ADDED together with the coupon.
                    if (couponIsInWallet != currentCoupon.isInWallet) {
                        val toggleSucceededEvent = StateEvent.DataEvent.Triggered(
                            if (couponIsInWallet) {
                                ToggleInWalletEventSucceededResult.ADDED
                            } else {
                                ToggleInWalletEventSucceededResult.REMOVED
                            },
                        )

                        // collectLatest keeps collecting while this reload runs in its own
                        // coroutine.
                        _uiState.value = UiState.Loading(silent = false)
                        viewModelScope.launch { load(toggleSucceededEvent) }
                    }
                }
            }
        }
        walletCollectionStarted = true
    }

    /**
     * Returns the fetched coupon converted by couponDisplayModelFactory. If the fetch fails, it
     * falls back to the model passed in. The result is null only when the fetch fails and no model
     * was passed.
     */
    private inner class LoadCoupon(
        private val getCouponInput: GetCoupon.Input,
        private val coupon: CouponDisplayModel? = null,
    ) {

        suspend operator fun invoke(): CouponDisplayModel? {
            return getCoupon(getCouponInput).getOrNull()?.let { couponDisplayModelFactory.create(it) }
                ?: coupon
        }
    }

    fun consumeBiocideAlertEvent(result: BiocideAlertForAddToCartResultModel) {
        // Clears the event first so the alert is not shown again. The seen confirmation is then
        // stored for the product's EAN before the deferred add runs.
        _uiState.updateSuccessData { it.copy(biocideAlertEvent = StateEvent.DataEvent.Consumed()) }
        viewModelScope.launch {
            confirmBiocideAlertSeen(result.productModel.ean)

            // The add reports through onCartModified, which fires the add-to-cart event.
            resultMediator.addProductToCart(result.productModel, result.amount, result.onFinished)
        }
    }

    /**
     * The consume methods only change a Success state and reset a single event.
     */
    fun consumeToggleShoppingListStateEvent() {
        _uiState.updateSuccessData { it.copy(toggleShoppingListEvent = StateEvent.DataEvent.Consumed()) }
    }

    fun consumeAddToCartEvent() {
        _uiState.updateSuccessData { it.copy(addToCartEvent = StateEvent.DataEvent.Consumed()) }
    }

    fun consumeToggleInWalletFailedEvent() {
        _uiState.updateSuccessData { it.copy(toggleInWalletFailedEvent = StateEvent.DataEvent.Consumed()) }
    }

    /**
     * Does nothing unless details are shown. The two success results set no event here; the screen
     * updates when the wallet watcher sees the change and reloads.
     */
    fun onToggleInWallet() {
        viewModelScope.launch {
            val coupon = uiState.getSuccessData<CouponDetails, Unit>() ?: return@launch

            when (val result = toggleCouponInWallet(coupon.coupon)) {
                is Either.Right -> {
                    val toggleResult = result.value
                    // Any other result from the use case means the toggle did not take effect, and
                    // it is mapped to a failure reason.
                    if (toggleResult != ToggleCouponInWallet.Result.ADDED_TO_WALLET &&
                        toggleResult != ToggleCouponInWallet.Result.REMOVED_FROM_WALLET
                    ) {
                        _uiState.updateSuccessData {
                            it.copy(toggleInWalletFailedEvent = StateEvent.DataEvent.Triggered(toggleResult.mapToFailedEventType()))
                        }
                    }
                }
                is Either.Left -> _uiState.updateSuccessData {
                    it.copy(
                        toggleInWalletFailedEvent = StateEvent.DataEvent.Triggered(ToggleInWalletEventFailedResult.FAILURE),
                    )
                }
            }
        }
    }

    /**
     * Failure reasons the screen can tell apart when reporting a wallet toggle that did not
     * succeed.
     */
    enum class ToggleInWalletEventFailedResult {
        EXCLUSIVE_COUPON,
        ONLY_ONE_PER_WALLET,
        FAILURE,
        ;

        companion object {
            /**
             * Two results keep their specific meaning. Every other result, including a success
             * value if one were passed in, maps to FAILURE.
             */
            fun ToggleCouponInWallet.Result.mapToFailedEventType() = when (this) {
                ToggleCouponInWallet.Result.EXCLUSIVE_COUPON -> EXCLUSIVE_COUPON
                ToggleCouponInWallet.Result.ONLY_ONE_PER_WALLET -> ONLY_ONE_PER_WALLET
                else -> FAILURE
            }
        }
    }

    /**
     * Carried on dataEventLiveData after a wallet change causes a reload.
     */
    enum class ToggleInWalletEventSucceededResult {
        ADDED,
        REMOVED,
    }

    /**
     * Keys under which the screen's arguments are read from SavedStateHandle.
     */
    companion object {
        private const val KEY_ALT_LABEL = "altLabel"
        private const val KEY_ID = "id"
        private const val KEY_EAN = "ean"
        private const val KEY_COUPON = "coupon"
        private const val KEY_SHOW_BUTTON = "showButton"
    }
}
