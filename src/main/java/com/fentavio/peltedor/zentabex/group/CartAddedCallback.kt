/*
 * Wraps a cart callback so that a ProductUpdated event with a non-null cart item is tracked as
 * ProductCartAdded before the cart is passed on.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartAddedCallback(
    val eventType: AnalyticsEvent,
    val cartItem: STRCartItem?,
    val callback: (STRCart) -> Unit,
    val feed: ReelsGroupView,
    val quantity: Int,
    val source: LayerItem?
) :
    Function1<STRCart, Unit> {
    override fun invoke(p1: STRCart) {

        if (eventType == AnalyticsEvent.ProductUpdated) {
            cartItem?.let {
                // Arguments are positional: quantity fills the position slot, and the received
                // cart p1 is tracked as the cart rather than feed.cart.
                feed.peltedorTracker.track(
                    AnalyticsEvent.ProductCartAdded,
                    it,
                    quantity,
                    feed.peltedorGroupItem,
                    feed.peltedorItem,
                    source, p1
                )
            }
        }
        // Called in every case, after any tracking.
        callback.invoke(p1)
    }
}
