/*
 * Connects the pages feature's PageViewModelAdapter to the app's coupon, shopping-list and cart
 * use cases. Adding to the cart first runs a biocide check. If no dialog is needed, the cart is
 * changed at once. Otherwise a ShowDialog event is sent, and the cart changes only when the UI
 * later calls confirmAddToCart. pageState holds the EANs whose add is in progress, and results
 * reach the UI through two channels exposed as flows.
 */
package de.ralmetra.app.android.di

import arrow.core.Either
import de.ralmetra.app.android.business.coupon.ActivateCoupon
import de.ralmetra.app.android.business.coupon.DeactivateCoupon
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.cart.WatchCartCounter
import de.ralmetra.app.android.domain.product.BiocideAlert
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.shopping.ShoppingListProductPositionInfoFactory
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter.AddToCartEvent
import de.ralmetra.app.feature.pages.ui.ToggleCouponException
import de.ralmetra.app.feature.pages.ui.WishlistEvent
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.feature.product.AddToCartResult
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

internal class PageViewModelAdapterImpl(
    private val activateCoupon: ActivateCoupon,
    private val deactivateCoupon: DeactivateCoupon,
    private val couponRepository: CouponRepository,
    private val modifyCart: ModifyCart,
    private val biocideAlert: BiocideAlert,
    private val modifyShoppingListPosition: ModifyShoppingListPosition,
    private val watchCartCounter: WatchCartCounter,
) : PageViewModelAdapter {
    // EANs of products whose add-to-cart is still in progress
    private val mutableProductEans = MutableStateFlow<PersistentSet<ProductEan>>(persistentSetOf())
    /**
     * StateFlow skips values equal to the current one, so adding an EAN that is already present
     * emits nothing.
     */
    override val pageState: StateFlow<PersistentSet<ProductEan>> = mutableProductEans.asStateFlow()

    /**
     * A Channel with default capacity is a rendezvous channel, so send suspends addToCart until a
     * collector takes the event. receiveAsFlow gives each event to only one collector.
     */
    private val addToCartChannel = Channel<AddToCartEvent>()
    override val addToCartEvents: Flow<AddToCartEvent> = addToCartChannel.receiveAsFlow()

    /**
     * Shopping-list results use the same rendezvous behaviour, so the add and remove methods
     * suspend until their event is collected.
     */
    private val shoppingListEvents = Channel<WishlistEvent>()
    override val wishlistEvents: Flow<WishlistEvent> = shoppingListEvents.receiveAsFlow()

    /**
     * Loads nothing itself; it only records the EAN as seen in the coupon repository.
     */
    override suspend fun fetchPage(ean: String) {
        couponRepository.setHasBeenSeen(ean)
    }

    override suspend fun removeFromShoppingList(product: ProductOverview) {
        val input = ModifyShoppingListPosition.Input.Remove(
            productPositionInfo = ShoppingListProductPositionInfoFactory.fromProductOverview(product),
        )
        // A Left result is dropped, so a failed removal produces neither an event nor an error.
        when (val result = modifyShoppingListPosition(input)) {
            is Either.Left -> {}
            is Either.Right -> shoppingListEvents.send(result.value.toWishlistEvent())
        }
    }

    override suspend fun addToShoppingList(product: ProductOverview) {
        val input = ModifyShoppingListPosition.Input.Add(
            productPositionInfo = ShoppingListProductPositionInfoFactory.fromProductOverview(product),
        )
        // As with removal, only a successful add yields an event.
        when (val result = modifyShoppingListPosition(input)) {
            is Either.Left -> {}
            is Either.Right -> shoppingListEvents.send(result.value.toWishlistEvent())
        }
    }

    override suspend fun toggleCoupon(coupon: Coupon) {
        // The coupon's current activated flag picks the direction: an active coupon is
        // deactivated, an inactive one activated.
        val result = if (coupon.activated) {
            deactivateCoupon(coupon)
        } else {
            activateCoupon.invoke(coupon)
        }

        // Failure reaches the caller as a ToggleCouponException carrying the Left value's
        // toString, so callers must catch it.
        when (result) {
            is Either.Left -> throw ToggleCouponException(result.value.toString())
            is Either.Right -> {}
        }
    }

    /**
     * A Left emission becomes null instead of ending the flow, so collectors keep receiving later
     * counts.
     */
    override val itemCount: Flow<Int?> = watchCartCounter.cartRepository.cartCounterFlow.map {
        when (it) {
            is Either.Left -> null
            is Either.Right -> it.value
        }
    }

    override suspend fun addToCart(product: ProductOverview, amount: Int) {
        val ean = ProductEan(product.ean)
        // The EAN stays marked until executeAddToCart runs. On ShowDialog it is unmarked while the
        // dialog shows, and confirmAddToCart marks it again.
        mutableProductEans.value = mutableProductEans.value.add(ean)

        // Only the BIOCIDE legal property is used. When it is absent, popupText is null and
        // checkLastShown is false.
        val bioCideLegalProperty = product.legalProperties.findLegalProperty(Product.LegalProperty.Type.BIOCIDE)

        val result = biocideAlert.check(
            ean = product.ean,
            popupText = bioCideLegalProperty?.popupText,
            checkLastShown = bioCideLegalProperty != null,
        )

        // NoDialog finishes the add now. ShowDialog ends this call without touching the cart.
        when (result) {
            is BiocideAlert.Outcome.NoDialog -> executeAddToCart(product, amount)
            is BiocideAlert.Outcome.ShowDialog -> {
                // The EAN is unmarked before the send, because the send can suspend until the
                // dialog event is collected.
                mutableProductEans.value = mutableProductEans.value.remove(ean)
                addToCartChannel.send(
                    AddToCartEvent.ShowDialog(product, amount, result.popupText),
                )
            }
        }
    }

    /**
     * Marks the EAN again, since addToCart cleared it on ShowDialog, then records the confirmation
     * before adding.
     */
    override suspend fun confirmAddToCart(product: ProductOverview, amount: Int) {
        mutableProductEans.value = mutableProductEans.value.add(ProductEan(product.ean))
        biocideAlert.confirm(
            ean = product.ean,
        )
        executeAddToCart(product, amount)
    }

    private suspend fun executeAddToCart(product: ProductOverview, amount: Int) {
        val result = modifyCart.invoke(ModifyCart.Input.createEntry(amount, product.ean))

        // Any Left becomes AddToCartResult.Failure, which discards the error detail.
        val addToCartResult = when (result) {
            is Either.Left -> AddToCartResult.Failure
            is Either.Right -> result.value.toAddToCartResult()
        }
        // The EAN is unmarked on success and failure alike, before the result is sent. For
        // example, EAN X goes from {X} to {} and then Result is sent.
        mutableProductEans.value = mutableProductEans.value.remove(ProductEan(product.ean))
        addToCartChannel.send(AddToCartEvent.Result(addToCartResult))
    }
}

/**
 * The when has no else branch, so it must cover every ToggleOnShoppingListResult case: ADDED and
 * REMOVED.
 */
private fun ToggleOnShoppingListResult.toWishlistEvent() = when (this) {
    ToggleOnShoppingListResult.ADDED -> WishlistEvent.ADDED_TO_WISHLIST
    ToggleOnShoppingListResult.REMOVED -> WishlistEvent.REMOVED_FROM_WISHLIST
}
