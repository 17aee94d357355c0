/*
 * Loads one order's details and lets the user put its products on the shopping list or into the
 * cart. Each reloadTrigger value starts a details load, and on success the load switches to
 * watching the return stamp URL. The state flow then combines the result with wallet coupons and
 * shopping-list EANs before sharing it. A cart action first runs a biocide check, and if the check
 * wants a dialog a ShowDialog event goes out; the matching confirm method records the alert as
 * seen and then adds. Progress is held in productsBeingAddedToCart, isAddingAllToCart and
 * eansInCart, and one-off results go out through rendezvous channels read as flows.
 */
package de.ralmetra.app.android.ui.orderhistory

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.WatchReturnStampUrl
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.product.ConfirmBiocideAlertSeen
import de.ralmetra.app.android.domain.product.ShowBiocideAlert
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.models.cart.CartModification
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.shopping.ShoppingListProductPositionInfoFactory
import de.ralmetra.app.android.ui.util.recoverWith
import de.ralmetra.app.business.repository.CartRepository
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.OrderHistoryRepository
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.designsystem.util.animationDuration
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class OrderHistoryDetailsViewModel @Inject constructor(
    private val orderHistoryRepository: OrderHistoryRepository,
    couponRepository: CouponRepository,
    shoppingListRepository: ShoppingListRepository,
    private val modifyShoppingListPosition: ModifyShoppingListPosition,
    private val modifyCart: ModifyCart,
    private val showBiocideAlert: ShowBiocideAlert,
    private val confirmBiocideAlertSeen: ConfirmBiocideAlertSeen,
    private val cartRepository: CartRepository,
    private val watchReturnStampUrl: WatchReturnStampUrl,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Arguments that can't be read become null instead of crashing. With a null value, the details
     * flow emits Error straight away.
     */
    private val args: OrderHistoryDetailsFragmentArgs? = try {
        OrderHistoryDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error while reading arguments.")
        null
    }

    // Each new value reloads the order details
    private val reloadTrigger = MutableStateFlow(0)

    // A new number reloads the order details.
    fun incrementReloadTrigger() {
        // MutableStateFlow drops a value equal to the current one, so the count has to change. It
        // starts at 0, so the first collection loads once even if this method is never called.
        reloadTrigger.value++
    }

    /**
     * A rendezvous channel: each send suspends until a collector takes the value, and each value
     * reaches only one collector.
     */
    private val _requestInvoiceResults = Channel<RequestInvoiceResult>()
    internal val requestInvoiceResults: Flow<RequestInvoiceResult> = _requestInvoiceResults.receiveAsFlow()

    /**
     * This handler runs for failures in requestInvoice's coroutine. That coroutine has already
     * failed, so a new one is launched to report Failure.
     */
    private val requestInvoiceExceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch {
            _requestInvoiceResults.send(RequestInvoiceResult.Failure)
        }
    }

    /**
     * flatMapLatest cancels a load that is still running when the trigger changes, so only the
     * newest reload can emit.
     */
    private val orderDetailsState: Flow<OrderHistoryDetailsUiState> = reloadTrigger
        .map { args?.orderId to (args?.scrollTo ?: ScrollTo.NONE) }
        .flatMapLatest { (orderId, scrollTo) ->
            flow {
                // Without an order id there is nothing to fetch, so Error is emitted without
                // Loading first.
                if (orderId == null) {
                    emit(OrderHistoryDetailsUiState.Error)
                    return@flow
                }
                emit(OrderHistoryDetailsUiState.Loading)
                // A failure thrown here skips the Success emission. The flow then goes through
                // recoverWith, which is given Error.
                val details = orderHistoryRepository.getOrderHistoryDetails(orderId)
                // The empty map, list and Uri are placeholders. The combine below and the return
                // stamp flow fill them in. The last value is true when at least one product passes
                // filterOnlineProducts.
                emit(
                    OrderHistoryDetailsUiState.Success(
                        details,
                        persistentMapOf<ProductEan, CouponDisruptorState>(),
                        persistentListOf<ProductEan>(),
                        scrollTo,
                        Uri.parse(""),
                        filterOnlineProducts(details.productsForRebuy.filterIsInstance<RebuyProduct>()).isNotEmpty()
                    )
                )
            }
                .recoverWith(OrderHistoryDetailsUiState.Error)
                .flatMapLatest { uiState ->
                    if (uiState is OrderHistoryDetailsUiState.Success) {
                        val details = uiState.orderDetails
                        watchReturnStampUrl(
                            details.orderId,
                            details.customerId,
                            details.deliveryAddress ?: details.billingAddress
                        )
                            .map { uri -> uiState.copy(dhlReturnStampUrl = uri) }
                            .recoverWith(OrderHistoryDetailsUiState.Error)
                    } else {
                        flowOf(uiState)
                    }
                }
        }

    /**
     * combine emits only after all three sources have emitted once. The wallet coupons value
     * itself is ignored and serves only to trigger a recompute.
     */
    val state: StateFlow<OrderHistoryDetailsUiState> =
        combine(
            orderDetailsState,
            couponRepository.activeCouponsInWalletFlow,
            shoppingListRepository.eansOnShoppingListFlow
        ) { uiState, _, eansOnShoppingList ->
            if (uiState !is OrderHistoryDetailsUiState.Success) return@combine uiState
            // For each rebuy product, this takes the first value of its coupon watch, which
            // suspends until that value arrives. If an EAN appears twice, associateBy keeps the
            // last product's state.
            val couponDisruptors = uiState.orderDetails.productsForRebuy.associateBy(
                keySelector = { it.ean },
                valueTransform = {
                    CouponDisruptorState.create(it.ean, couponRepository.watchMatchingCoupons(it.ean.value).first())
                }
            )
            uiState.copy(
                couponDisruptorStates = couponDisruptors.toImmutableMap(),
                eansOnShoppingList = eansOnShoppingList.map { ProductEan(it) }.toImmutableList()
            )
        }
            .onEach {
                // Keep the error state visible for at least one animation before moving on
                if (it is OrderHistoryDetailsUiState.Error) {
                    // Because this delay sits in onEach, the shared state holds back every later
                    // value until the animation time has passed.
                    delay(animationDuration)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(60000L),
                initialValue = OrderHistoryDetailsUiState.Loading
            )

    private val _shoppingListEvents = Channel<ToggleOnShoppingListResult>()
    val shoppingListEvents: Flow<ToggleOnShoppingListResult> = _shoppingListEvents.receiveAsFlow()

    /**
     * Holds the EANs whose single add is still in progress. An EAN is added when addToCart starts
     * and removed after a result or a failed biocide check.
     */
    private val _productsBeingAddedToCart = MutableStateFlow<PersistentSet<ProductEan>>(persistentSetOf())
    val productsBeingAddedToCart: StateFlow<PersistentSet<ProductEan>> = _productsBeingAddedToCart.asStateFlow()

    /** The products in the customer's cart: read when the screen opens and after each product put into it here. */
    private val _eansInCart = MutableStateFlow<PersistentSet<ProductEan>>(persistentSetOf())
    val eansInCart: StateFlow<PersistentSet<ProductEan>> = _eansInCart.asStateFlow()

    init {
        // The cart is read once at creation, independent of the details load.
        viewModelScope.launch { readCart() }
    }

    /** A cart that can't be read leaves the products known before. */
    private suspend fun readCart() {
        // On success the set is replaced, not merged. For example, a cart holding EANs A and B
        // gives {A, B} even if C was in the set before.
        runCatching { cartRepository.getCart() }.onSuccess { cart ->
            _eansInCart.value = cart.entries.map { ProductEan(it.product.ean) }.toPersistentSet()
        }
    }

    /**
     * This flag is true from an addAllToCart call until executeAddAllToCart finishes. If a dialog
     * is requested instead, it stays true until confirmAddAllToCart runs.
     */
    private val _isAddingAllToCart = MutableStateFlow(false)
    val isAddingAllToCart: StateFlow<Boolean> = _isAddingAllToCart.asStateFlow()

    private val _addToCartEvents = Channel<AddToCartEvent>()
    val addToCartEvents: Flow<AddToCartEvent> = _addToCartEvents.receiveAsFlow()

    fun requestInvoice(orderId: String) {
        viewModelScope.launch(requestInvoiceExceptionHandler) {
            val response = orderHistoryRepository.requestInvoice(orderId)
            // If the repository call throws, this send is skipped and the exception handler sends
            // Failure instead.
            _requestInvoiceResults.send(RequestInvoiceResult.Success(response.message))
        }
    }

    fun addToShoppingList(product: RebuyProduct) {
        viewModelScope.launch {
            val result = modifyShoppingListPosition(
                ModifyShoppingListPosition.Input.Add(ShoppingListProductPositionInfoFactory.fromRebuyProduct(product))
            )
            // A Left result is dropped silently. Only Right results are forwarded to collectors.
            when (result) {
                is Either.Left -> Unit
                is Either.Right -> _shoppingListEvents.send(result.value)
            }
        }
    }

    fun removeFromShoppingList(product: RebuyProduct) {
        viewModelScope.launch {
            val result = modifyShoppingListPosition(
                ModifyShoppingListPosition.Input.Remove(ShoppingListProductPositionInfoFactory.fromRebuyProduct(product))
            )
            when (result) {
                is Either.Left -> Unit
                is Either.Right -> _shoppingListEvents.send(result.value)
            }
        }
    }

    fun addToCart(product: RebuyProduct) {
        viewModelScope.launch {
            // The EAN is marked before the biocide check so the product shows as busy during the
            // check.
            _productsBeingAddedToCart.value = _productsBeingAddedToCart.value.add(product.ean)
            when (val result = showBiocideAlert(ShowBiocideAlert.fromRebuyProduct(product))) {
                is Either.Left -> {
                    _addToCartEvents.send(AddToCartEvent.Result(AddToCartResult.Failure))
                    _productsBeingAddedToCart.value = _productsBeingAddedToCart.value.remove(product.ean)
                }
                is Either.Right -> when (val outcome = result.value) {
                    is ShowBiocideAlert.Outcome.NoDialog -> executeAddToCart(product)
                    is ShowBiocideAlert.Outcome.ShowDialog ->
                        _addToCartEvents.send(AddToCartEvent.ShowDialog(product, outcome.popupText, false))
                }
            }
        }
    }

    fun confirmAddToCart(product: RebuyProduct) {
        viewModelScope.launch {
            // The alert is recorded as seen before the add, for this product's EAN only.
            confirmBiocideAlertSeen(product.ean.value)
            executeAddToCart(product)
        }
    }

    fun addAllToCart(products: List<RebuyProduct>) {
        // The flag is set before launching, so collectors see it in the same frame as the tap.
        _isAddingAllToCart.value = true
        viewModelScope.launch {
            // The first product that requires a biocide alert, if any
            val biocideAlert = filterOnlineProducts(products).firstNotNullOfOrNull { product ->
                when (val outcome = showBiocideAlert(ShowBiocideAlert.fromRebuyProduct(product)).getOrNull()) {
                    is ShowBiocideAlert.Outcome.ShowDialog -> product to outcome
                    is ShowBiocideAlert.Outcome.NoDialog, null -> null
                }
            }
            if (biocideAlert != null) {
                _addToCartEvents.send(
                    AddToCartEvent.ShowDialog(biocideAlert.first, biocideAlert.second.popupText, true)
                )
            } else {
                executeAddAllToCart(products)
            }
        }
    }

    fun confirmAddAllToCart(product: RebuyProduct, products: List<RebuyProduct>) {
        viewModelScope.launch {
            // Only the product shown in the dialog is recorded as seen. The whole list is then
            // added with no further checks.
            confirmBiocideAlertSeen(product.ean.value)
            executeAddAllToCart(products)
        }
    }

    private suspend fun executeAddToCart(product: RebuyProduct) {
        // A missing minimum order quantity falls back to 1.
        val either = modifyCart(ModifyCart.Input.createEntry(product.minimumOrderQuantity ?: 1, product.ean.value))
        val result = when (either) {
            is Either.Left -> AddToCartResult.Failure
            is Either.Right -> either.value.toAddToCartResult()
        }
        // The cart is refreshed only after a successful change. The EAN is unmarked before the
        // event is sent, because the send suspends until a collector receives it.
        if (either is Either.Right) readCart()
        _productsBeingAddedToCart.value = _productsBeingAddedToCart.value.remove(product.ean)
        _addToCartEvents.send(AddToCartEvent.Result(result))
    }

    private suspend fun executeAddAllToCart(products: List<RebuyProduct>) {
        val rebuyable = filterOnlineProducts(products)
        // With no online products there is nothing to add, so the result is Failure and the flag
        // is reset.
        if (rebuyable.isEmpty()) {
            _addToCartEvents.send(AddToCartEvent.Result(AddToCartResult.Failure))
            _isAddingAllToCart.value = false
            return
        }
        // Any exception from editCartEntries becomes a null modification and is reported as Failure.
        val modification: CartModification? = runCatching {
            // This uses each product's ordered quantity, not its minimum order quantity. For
            // example, an online product ordered 3 times is requested with quantity 3.
            cartRepository.editCartEntries(ArrayList(rebuyable.map { it.ean to it.orderedQuantity }))
        }.getOrNull()
        // A non-null modification counts as success. A message on it selects WithMessage;
        // otherwise the result is WithoutInformation.
        val result = if (modification != null) {
            val message = modification.message
            AddToCartEvent.Result(
                if (message != null) {
                    AddToCartResult.Success.WithMessage(message)
                } else {
                    AddToCartResult.Success.WithoutInformation
                }
            )
        } else {
            AddToCartEvent.Result(AddToCartResult.Failure)
        }
        if (modification != null) readCart()
        _addToCartEvents.send(result)
        // The flag is reset only after the result event has been received, because the send
        // suspends until then.
        _isAddingAllToCart.value = false
    }
}

/**
 * Returns a new list of the products whose status is ONLINE_ONLY or ONLINE_AND_IN_STORE, keeping
 * their order. An empty input gives an empty list. For example, [ONLINE_ONLY, IN_STORE,
 * ONLINE_AND_IN_STORE] keeps the first and the third.
 */
fun filterOnlineProducts(list: List<RebuyProduct>): ArrayList<RebuyProduct> {
    val arrayList = ArrayList<RebuyProduct>()
    val iterator = list.iterator()
    while (iterator.hasNext()) {
        val product = iterator.next()
        var availabilityStatus = product.availabilityStatus
        val condition = if (availabilityStatus == RebuyProduct.AvailabilityStatus.ONLINE_ONLY ||availabilityStatus == RebuyProduct.AvailabilityStatus.ONLINE_AND_IN_STORE) 1 else 0
        if (condition != 0) {
            arrayList.add(product)
        }
    }
    return arrayList
}
