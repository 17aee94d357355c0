/*
 * Contract between the page view models and the cart, shopping list, wishlist and coupon
 * operations. State and events are exposed as flows, and each action is a suspend function.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.product.AddToCartResult
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PageViewModelAdapter {
    /** EANs of the products whose add-to-cart is still running. */
    val pageState: StateFlow<PersistentSet<ProductEan>>
    val addToCartEvents: Flow<AddToCartEvent>
    val wishlistEvents: Flow<WishlistEvent>
    /** Cart item count; null while the counter fails. */
    val itemCount: Flow<Int?>

    suspend fun fetchPage(page: String)

    suspend fun removeFromShoppingList(product: ProductOverview)

    suspend fun addToCart(
        product: ProductOverview,
        quantity: Int,
    )

    suspend fun addToShoppingList(product: ProductOverview)

    /**
     * It takes the same product and amount pair that a ShowDialog event carries, which
     * ConfirmAddToCartAction passes to the view model's confirmAddToCart.
     */
    suspend fun confirmAddToCart(
        product: ProductOverview,
        quantity: Int,
    )

    suspend fun toggleCoupon(coupon: Coupon)

    /**
     * An event is either a finished add-to-cart result or a request to ask the user first, and in
     * that case popupText is optional dialog text.
     */
    sealed interface AddToCartEvent {
        data class Result(
            val value: AddToCartResult,
        ) : AddToCartEvent

        data class ShowDialog(
            val product: ProductOverview,
            val amount: Int,
            val popupText: String?,
        ) : AddToCartEvent
    }
}
