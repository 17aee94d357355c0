/*
 * Runs the cart screen. It fetches the cart together with the profile, the activated coupons and
 * the remote config, builds a Filled or Empty CartUiModel from them and publishes it in uiState.
 * Each change to an entry or voucher first runs its use case and then calls load with a Loading
 * value. That value decides whether the loading state is set again and which one-shot result goes
 * to updateEvent once the reload succeeds. Quantity changes wait one second in activeJob, and a
 * newer change cancels the waiting one. The saved state handle carries a checkout error text and a
 * product EAN to scroll to, and the consume methods mark handled events so a re-bound observer
 * does not see them again.
 */
package de.ralmetra.app.android.ui.cart

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.account.GetProfile
import de.ralmetra.app.android.domain.cart.GetActivatedOnlineRedeemableCoupons
import de.ralmetra.app.android.domain.cart.GetCart
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.cart.RedeemVoucher
import de.ralmetra.app.android.domain.cart.RemoveVoucher
import de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.android.ui.cart.CartUiModel.Companion.toPromotionModels
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackCartRemove
import java.util.Currency
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val getCart: GetCart,
    private val modifyCart: ModifyCart,
    private val getProfile: GetProfile,
    private val redeemVoucher: RedeemVoucher,
    private val removeVoucher: RemoveVoucher,
    private val messageProvider: HumanReadableMessageProvider,
    private val activatedCouponsUseCase: GetActivatedOnlineRedeemableCoupons,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    val savedStateHandle: SavedStateHandle,
    private val tracking: Tracking,
) : ViewModel() {

    /**
     * Holds Loading, Error carrying the GetCart failure, or Success with the built model. Every
     * write goes through .value, which is fine here because viewModelScope runs on the main
     * dispatcher.
     */
    private val mutableUiState = MutableLiveData<UiState<CartUiModel, GetCart.Failure>>()
    val uiState: LiveData<UiState<CartUiModel, GetCart.Failure>> = mutableUiState
    /**
     * Stays Triggered after a delete, update or failed modification until
     * consumeUpdateCartEntryEvent replaces it with Consumed.
     */
    private val mutableUpdateEvent = MutableLiveData<StateEvent.DataEvent<UpdateCartEntryResult>>()
    val updateEvent: LiveData<StateEvent.DataEvent<UpdateCartEntryResult>> = mutableUpdateEvent

    /**
     * Only onUpdateEntry sets this field. It holds the debounced quantity change that is still
     * waiting, so the next change can cancel it before it tracks or sends anything.
     */
    private var activeJob: Job? = null

    /**
     * Both a missing key and an empty string map to null, so the screen only sees a message when
     * the saved text has at least one character.
     */
    val checkoutErrorEventState = savedStateHandle.getLiveData<String?>(SAVED_STATE_ERROR_MESSAGE).map { errorMessage ->
        errorMessage?.takeIf { it.isNotEmpty() }
            ?.let { HumanReadableMessage(it) }
    }

    private suspend fun isAAccount(): Boolean {
        // A failed profile fetch or a null profile counts as not type A, so this lookup never
        // fails the load.
        return getProfile(Unit).getOrNull()?.isAccountTypeA() == true
    }

    /**
     * Whatever the outcome of the modification, the cart is reloaded, so the list always shows the
     * server's current quantities.
     */
    private suspend fun onModifyEntry(input: ModifyCart.Input, loading: Loading) {
        mutableUiState.value = UiState.Loading(false)

        // A failure replaces the caller's loading value, so the reload reports FAILURE instead of
        // DELETED or UPDATED.
        val loadType = modifyCart(input).fold(
            ifLeft = { Loading.ON_MODIFY_ENTRY_FAILED },
            ifRight = { loading },
        )

        // The voucher input is cleared here, so any voucher error shown before the entry change
        // disappears after the reload.
        load(loadType, CartUiModel.CartListItem.CartVouchersUiModel.InputState())
    }

    /**
     * A plain refresh with an empty voucher field, as the screen asks on resume and on retry.
     */
    fun load() = load(Loading.REFRESH, CartUiModel.CartListItem.CartVouchersUiModel.InputState())

    fun load(content: Loading, voucherInputState: CartUiModel.CartListItem.CartVouchersUiModel.InputState) {
        when (content) {
            // Only a refresh or a deleted item shows the loading state up front
            Loading.REFRESH,
            Loading.ON_ENTRY_DELETED,
            -> mutableUiState.value = UiState.Loading(false)

            // For these values the caller already set UiState.Loading before running its use case,
            // so setting it again here is skipped.
            Loading.ON_ENTRY_UPDATED,
            Loading.ON_MODIFY_ENTRY_FAILED,
            Loading.ON_REDEEM_VOUCHER,
            Loading.ON_REMOVE_VOUCHER,
            -> Unit
        }

        // Calls to load are never cancelled against each other, so when two overlap, the coroutine
        // that finishes last decides the shown state.
        viewModelScope.launch {
            // The remote config is read before the cart. It supplies the payment method images and
            // the store pickup flag.
            val familyAndFriends = familyAndFriendsRepository.getRemoteConfig()
            // Only a failed cart fetch leads to Error, and in that case no update event fires even
            // for a delete or update. Within the success branch, a failed coupon fetch becomes an
            // empty list and a failed profile fetch becomes a non-type-A account.
            getCart.execute().fold(
                ifLeft = {
                    mutableUiState.value = UiState.Error(it)
                },
                ifRight = { cart ->
                    val triggerCartNotCalculatedMessage = if (cart.isCalculated) {
                        // An uncalculated cart triggers the event again on every reload until the
                        // cart comes back calculated, even after the screen has consumed it.
                        StateEvent.SimpleEvent.Consumed
                    } else {
                        StateEvent.SimpleEvent.Triggered
                    }

                    val isAccountTypeA = isAAccount()

                    val activatedRedeemableCoupons = activatedCouponsUseCase(Unit).fold(
                        ifLeft = { emptyList() },
                        ifRight = { it },
                    )

                    val paymentMethods = familyAndFriends.cartPaymentMethods.map {
                        // Only the image URL of each configured payment method reaches the model,
                        // as a string, in the order the config lists them.
                        it.imageUrl.toString()
                    }.toImmutableList()

                    val selectedProductEan = savedStateHandle.get<String?>(SAVED_STATE_PRODUCT_EAN)
                        ?.let {
                            // While the saved EAN is present, every load triggers the scroll
                            // again. consumeScrollToProductEvent removes the key to stop this.
                            StateEvent.DataEvent.Triggered(ProductEan(it))
                        } ?: StateEvent.DataEvent.Consumed<ProductEan>()

                    val entries = cart.entries
                    val uiModel = if (entries.isNotEmpty()) {
                        // Free shipping, whether reached or granted by a promotion, wins over any
                        // delivery cost. For example, a delivery cost of 4.95 with
                        // isFreeShippingReached set gives Free. A cost of exactly zero is also
                        // Free, a cost above zero is shown, and any other value, such as one below
                        // zero, is Irrelevant.
                        val shippingCostModel = when {
                            cart.shippingInformation.freeShippingInformation.let {
                                it.isFreeShippingReached || it.isFreeShippingByPromotion
                            } -> CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Free
                            cart.deliveryCost == Money.ZERO -> CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Free
                            cart.deliveryCost > Money.ZERO -> CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Cost(cart.deliveryCost.formattedValue)
                            else -> CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Irrelevant
                        }

                        // The freight line is shown only for an amount above zero. Zero or less
                        // becomes Irrelevant.
                        val freightCostModel = cart.freightCost.takeIf { it > Money.ZERO }?.let {
                            CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Cost(it.formattedValue)
                        } ?: CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Irrelevant

                        val productPromotions = cart.productPromotions.toPromotionModels()
                        // The total discount is shown only when at least one product promotion
                        // exists, so a cart without promotions shows no discount figure.
                        val productPromotionsSummary =
                            if (productPromotions.isNotEmpty() == true) {
                                CartUiModel.CartListItem.SummaryModel.ProductPromotionsModel.WithPromotions(
                                    totalDiscounts = cart.totalDiscounts.formattedValue,
                                    promotions = productPromotions,
                                )
                            } else {
                                CartUiModel.CartListItem.SummaryModel.ProductPromotionsModel.NoPromotions
                            }

                        val freeShipping = cart.shippingInformation.freeShippingInformation
                        // The same remote config flag feeds the summary and both free shipping
                        // models, so they cannot disagree about store pickup.
                        val isStorePickupAvailable = familyAndFriends.features.isStorePickupAvailable
                        // The counter adds up the quantities, not the lines. Two entries with
                        // amounts 2 and 3 show 5.
                        CartUiModel.Filled(
                            cartCounter = CartCounterModel.Success(value = entries.fold(0) { acc, entry -> acc + entry.orderAmount }),
                            serverMessages = cart.serverMessages.filterIsInstance<ServerMessage>().map { CartUiModel.CartListItem.ServerMessageItem(message = it) },
                            listItems = entries.mapIndexed { position, entry ->
                                val totalIntermediatePrice = entry.totalIntermediatePrice
                                // A discounted price appears only when the intermediate total is
                                // neither ZERO nor NO_VALUE; otherwise the entry shows no
                                // discounted price at all.
                                val intermediatePriceString = when {
                                    totalIntermediatePrice != Money.ZERO && totalIntermediatePrice != Money.NO_VALUE -> {
                                        totalIntermediatePrice.formattedValue
                                    }
                                    else -> null
                                }

                                val price = entry.basePrice.price
                                // Only Available stock gives a stock amount and marks the entry
                                // available. Any other stock info gives 0 and not available.
                                val stockInfo = entry.product.stockInfo
                                // Editing and removing both follow isUpdatable. Only the entry at
                                // index 0 is marked first. An entry whose final total is exactly
                                // ZERO counts as a free gift. The unit price reads as the quantity
                                // times the formatted price, for example 3 x the price, and it
                                // becomes null when the formatted price is empty.
                                CartUiModel.CartListItem.CartEntryModel(
                                    ean = entry.product.ean,
                                    articleNumber = entry.product.dan?.value,
                                    quantity = entry.orderAmount,
                                    imageUrl = entry.product.images.firstOrNull()?.imageUrl,
                                    brand = entry.product.brand.name,
                                    name = entry.product.name,
                                    minAmount = entry.product.orderAmountMin,
                                    stepAmount = entry.product.orderAmountStepSize,
                                    maxAmount = entry.orderAmountMax,
                                    amountInStock = (stockInfo as? Product.StockInfo.Available)?.amount?.toInt() ?: 0,
                                    promotions = entry.product.disruptors,
                                    productUrl = entry.product.shopUrl,
                                    price = try {
                                        // Currency.getInstance throws for a code it does not know.
                                        // The exception is caught, so the entry is still built,
                                        // just without a monetary price.
                                        MonetaryAmount(value = price.value, currency = Currency.getInstance(price.currency))
                                    } catch (e: Exception) {
                                        null
                                    },
                                    unitPrice = price.formattedValue.takeIf { it.isNotEmpty() }
                                        ?.let { "${entry.orderAmount} x $it" },
                                    discountedPrice = intermediatePriceString,
                                    totalFinalPrice = entry.totalFinalPrice.formattedValue,
                                    isFirstEntry = position == 0,
                                    isEditable = entry.isUpdatable,
                                    isRemovable = entry.isUpdatable,
                                    isAvailable = stockInfo is Product.StockInfo.Available,
                                    isFreeGift = entry.totalFinalPrice == Money.ZERO,
                                    couponDisruptorState = CouponDisruptorState.create(
                                        ProductEan(entry.product.ean),
                                        entry.onlineRedeemableCoupons.filterIsInstance<Coupon>(),
                                    ),
                                    legalProperties = entry.product.legalProperties,
                                )
                            },
                            summary = CartUiModel.CartListItem.SummaryModel(
                                orderPromotions = cart.orderPromotions.toPromotionModels(),
                                subTotal = cart.subTotal.formattedValue,
                                deliveryCost = shippingCostModel,
                                freightCost = freightCostModel,
                                total = cart.total.formattedValue,
                                productPromotions = productPromotionsSummary,
                                isAnonymousUser = isAccountTypeA,
                                isCalculated = cart.isCalculated,
                                isStorePickupPossible = isStorePickupAvailable,
                                isHomeDeliveryFree = freeShipping.isFreeShippingReached,
                            ),
                            shippingInfo = CartUiModel.CartListItem.CartShippingInformationModel(
                                estimatedDelivery = CartUiModel.CartListItem.CartShippingInformationModel.EstimatedShippingModel(
                                    earliest = cart.shippingInformation.earliestShipping,
                                    latest = cart.shippingInformation.latestShipping,
                                    parcelAmount = cart.shippingInformation.parcelAmount,
                                    deliveryTimeOverride = cart.shippingInformation.deliveryTimeOverride,
                                ),
                                // The thresholds are the value still missing and the minimum, as
                                // the progress bar divides them.
                                freeHomeShippingInformation = CartUiModel.CartListItem.CartShippingInformationModel.FreeShippingInformation.Home(
                                    storeOpen = isStorePickupAvailable,
                                    homeThreshold = freeShipping.freeShippingValue,
                                    storeThreshold = freeShipping.freeShippingMinimum,
                                    isDeliveryFree = freeShipping.isFreeShippingReached,
                                ),
                                freeStoreShippingInformation = CartUiModel.CartListItem.CartShippingInformationModel.FreeShippingInformation.Store(
                                    storeOpen = isStorePickupAvailable,
                                    homeThreshold = freeShipping.freeStorePickupValue,
                                    storeThreshold = freeShipping.freeStorePickupMinimum,
                                    isDeliveryFree = freeShipping.isFreeStorePickupReached,
                                ),
                                isStorePickupAvailable = isStorePickupAvailable,
                            ),
                            isCalculated = cart.isCalculated,
                            isNotCalculatedEvent = triggerCartNotCalculatedMessage,
                            vouchers = CartUiModel.CartListItem.CartVouchersUiModel(cart.vouchers, voucherInputState),
                            cartCouponInvalidUiModel = CartUiModel.CartListItem.CartCouponInvalidUiModel(
                                isAnonymousUser = isAccountTypeA,
                                hasActiveCoupons = activatedRedeemableCoupons.isNotEmpty(),
                            ),
                            paymentMethods = CartUiModel.CartListItem.PaymentMethods(images = paymentMethods),
                            scrollToProductEvent = selectedProductEan,
                        )
                    } else {
                        // An empty cart still carries its vouchers and the voucher input, so a
                        // failed redeem shows its error even when there are no entries.
                        CartUiModel.Empty(
                            isAnonymousUser = isAccountTypeA,
                            vouchers = CartUiModel.CartListItem.CartVouchersUiModel(cart.vouchers, voucherInputState),
                        )
                    }

                    mutableUiState.value = UiState.Success(uiModel)
                    when (content) {
                        // The event is set only after the Success state, so the screen can react
                        // to it with the refreshed list already in place.
                        Loading.ON_ENTRY_DELETED -> {
                            mutableUpdateEvent.value = StateEvent.DataEvent.Triggered(UpdateCartEntryResult.DELETED)
                        }

                        Loading.ON_ENTRY_UPDATED -> {
                            mutableUpdateEvent.value = StateEvent.DataEvent.Triggered(UpdateCartEntryResult.UPDATED)
                        }

                        // Even after a failed modification, the list was reloaded from the server
                        // before the FAILURE result is reported.
                        Loading.ON_MODIFY_ENTRY_FAILED -> {
                            mutableUpdateEvent.value = StateEvent.DataEvent.Triggered(UpdateCartEntryResult.FAILURE)
                        }

                        else -> {
                            // no-op
                        }
                    }
                },
            )
        }
    }

    /**
     * The screen consumes the events it has handled, so a re-bound state does not replay them.
     */
    fun consumeScrollToProductEvent() {
        // The key is removed first so that later loads stop triggering the scroll. The model
        // currently shown is then marked consumed.
        savedStateHandle.remove<String>(SAVED_STATE_PRODUCT_EAN)
        updateFilled { it.copy(scrollToProductEvent = StateEvent.DataEvent.Consumed()) }
    }

    fun consumeIsNotCalculatedEvent() {
        // This changes only a Filled success. In any other state nothing happens, and the next
        // load can trigger the event again.
        updateFilled { it.copy(isNotCalculatedEvent = StateEvent.SimpleEvent.Consumed) }
    }

    fun consumeUpdateCartEntryEvent() {
        // Called after the screen has shown the result of a delete, update or failed modification.
        mutableUpdateEvent.value = StateEvent.DataEvent.Consumed()
    }

    /**
     * Clears the voucher field and its error, as the input's remove button asks.
     */
    fun onRemoveVoucherInput() {
        // The input is cleared only while a success is shown. In Loading or Error nothing happens.
        val state = mutableUiState.value as? UiState.Success<CartUiModel, GetCart.Failure> ?: return
        val cleared = CartUiModel.CartListItem.CartVouchersUiModel.InputState()
        mutableUiState.value = UiState.Success(
            when (val data = state.data) {
                is CartUiModel.Filled -> data.copy(vouchers = data.vouchers.copy(inputState = cleared))
                is CartUiModel.Empty -> data.copy(vouchers = data.vouchers.copy(inputState = cleared))
            }
        )
    }

    /**
     * The cart's bottom checkout button, the way the summary's takes (CartSummaryCheckoutAction): a
     * calculated cart only, an anonymous user logs in first with the checkout to open afterwards.
     */
    fun clickCheckout(data: CartUiModel.Filled) {
        // With an uncalculated cart the click does nothing, not even tracking.
        if (!data.summary.isCalculated) return
        // Both tracking events are sent before navigating, and only for calculated carts.
        tracking.track(buildEvent("cart_toCheckout", null))
        tracking.trackAdjustToken(AdjustToken.CartToCheckout)
        // The anonymous flag is the type A check from the last load that built this model.
        MainNavigationController.postDirections(
            if (data.summary.isAnonymousUser) CartFragmentDirections.ToLogin(OpenScreenReminder.CHECKOUT)
            else CartFragmentDirections.ToCheckout()
        )
    }

    /**
     * Reads the current value at call time and applies the change only to a Filled success.
     * Loading, Error and Empty stay as they are.
     */
    private fun updateFilled(change: (CartUiModel.Filled) -> CartUiModel.Filled) {
        val state = mutableUiState.value
        if (state is UiState.Success && state.data is CartUiModel.Filled) {
            mutableUiState.value = UiState.Success(change(state.data))
        }
    }

    fun onDeleteEntry(cartEntryModel: CartUiModel.CartListItem.CartEntryModel) {
        viewModelScope.launch {
            // The removal is tracked with the current quantity, which the delete request below
            // removes.
            tracking.trackCartRemove(cartEntryModel.toCartModificationTrackable(cartEntryModel.quantity))
            // The delete request carries the full current quantity along with the EAN. After the
            // reload, the result is reported as DELETED, or as FAILURE if the modification failed.
            onModifyEntry(ModifyCart.Input.DeleteEntry(cartEntryModel.ean, cartEntryModel.quantity), Loading.ON_ENTRY_DELETED)
        }
    }

    fun onRedeemVoucher(voucherCode: String) {
        viewModelScope.launch {
            // The loading state is set before the redeem request, and the ON_REDEEM_VOUCHER branch
            // of load does not set it again.
            mutableUiState.value = UiState.Loading(false)
            // On failure the typed code stays in the field next to the error so the user can
            // correct it. On success the field is cleared. The cart is reloaded in both cases.
            load(
                content = Loading.ON_REDEEM_VOUCHER,
                voucherInputState = redeemVoucher(voucherCode).fold(
                    ifLeft = { error ->
                        CartUiModel.CartListItem.CartVouchersUiModel.InputState(
                            input = voucherCode,
                            errorMessage = error,
                        )
                    },
                    ifRight = {
                        CartUiModel.CartListItem.CartVouchersUiModel.InputState()
                    },
                ),
            )
        }
    }

    fun onRemoveVoucher(voucher: Cart.Voucher) {
        viewModelScope.launch {
            // The loading state is set before the removal request, and the ON_REMOVE_VOUCHER
            // branch of load does not set it again.
            mutableUiState.value = UiState.Loading(false)
            // On failure the field shows the provider's general message, not details from the
            // error. On success the error is null. The input text is empty either way.
            load(
                content = Loading.ON_REMOVE_VOUCHER,
                voucherInputState = CartUiModel.CartListItem.CartVouchersUiModel.InputState(
                    errorMessage = removeVoucher(voucher)
                        .fold(ifRight = { null }, ifLeft = { messageProvider.message }),
                ),
            )
        }
    }

    fun onUpdateEntry(
        quantity: Int,
        cartEntryModel: CartUiModel.CartListItem.CartEntryModel,
    ) {
        // Each new call cancels the change still waiting, so nothing is tracked or sent for the
        // older value. For example, with a model quantity of 1, calls with 2 and then 3 within a
        // second run only the second, which tracks an add of 2.
        activeJob?.cancel()
        activeJob = viewModelScope.launch {
            delay(1.seconds) // do not emit value immediately, wait for a second to collect quantity at user

            // Both branches measure the difference from the quantity in the model passed in, not
            // from the cart's current state.
            when {
                // The tracked amount is the distance from the entry's current quantity. For
                // example, lowering 5 to 3 tracks a removal of 2. An unchanged quantity goes to
                // the remove branch with an amount of 0.
                quantity > cartEntryModel.quantity -> {
                    tracking.trackCartAdd(
                        product = cartEntryModel.toCartModificationTrackable(quantity - cartEntryModel.quantity),
                        isSponsored = false,
                    )
                }

                else -> {
                    tracking.trackCartRemove(
                        product = cartEntryModel.toCartModificationTrackable(cartEntryModel.quantity - quantity),
                    )
                }
            }

            // The request carries the new quantity and then the model's old one. The reload
            // reports UPDATED, or FAILURE if the modification failed.
            onModifyEntry(
                ModifyCart.Input.UpdateEntry(
                    cartEntryModel.ean,
                    quantity,
                    cartEntryModel.quantity,
                ),
                Loading.ON_ENTRY_UPDATED,
            )
        }
    }

    /**
     * Each value decides two things in load: whether the loading state is set at the start, and
     * which update event follows a successful reload.
     */
    @VisibleForTesting
    enum class Loading {
        /**
         * A plain refresh sets the loading state and sends no update event.
         */
        REFRESH,
        ON_ENTRY_DELETED,
        ON_ENTRY_UPDATED,
        ON_MODIFY_ENTRY_FAILED,
        /**
         * The voucher values set no loading state in load, because their callers already did, and
         * they send no update event.
         */
        ON_REDEEM_VOUCHER,
        ON_REMOVE_VOUCHER,
    }

    companion object {

        /**
         * Key of the checkout error text that checkoutErrorEventState reads from the saved state.
         */
        const val SAVED_STATE_ERROR_MESSAGE = "errorMessage"
        /**
         * Key of the EAN to scroll to. It is read on every load and removed by
         * consumeScrollToProductEvent.
         */
        const val SAVED_STATE_PRODUCT_EAN = "productEan"
    }
}
