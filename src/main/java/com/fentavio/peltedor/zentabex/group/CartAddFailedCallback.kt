/*
 * Wraps a cart-result callback. For a ProductUpdated event with a non-null cart item, it first
 * tracks ProductCartAddFailed through the feed's tracker. That event uses the feed's group item,
 * story item and cart, with quantity in the position slot.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartAddFailedCallback(
    val eventType: AnalyticsEvent,
    val cartItem: STRCartItem?,
    val callback: (STRCartEventResult) -> Unit,
    val feed: ReelsGroupView,
    val quantity: Int,
    val source: LayerItem?
) : Function1<STRCartEventResult, Unit> {
    override fun invoke(p1: STRCartEventResult) {
        if (eventType == AnalyticsEvent.ProductUpdated) {
            cartItem?.let {
                feed.peltedorTracker.track(
                    event = AnalyticsEvent.ProductCartAddFailed,
                    item = it,
                    position = quantity,
                    groupItem = feed.peltedorGroupItem,
                    storyItem = feed.peltedorItem,
                    layerItem = source,
                    cart = feed.cart
                )
            }
        }
        // Runs in every case, so the caller always receives the result.
        callback.invoke(p1)
    }

}
