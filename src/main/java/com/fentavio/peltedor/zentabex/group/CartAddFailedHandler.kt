/*
 * Wraps a failure callback for adding an item to the cart. Each failure is first tracked as
 * ProductCartAddFailed with the item, its position, the source layer and the host's group and
 * story. The result is then passed on unchanged to the wrapped callback.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartAddFailedHandler(
    private val host: ReelsGroupView,
    private val item: STRCartItem,
    private val position: Int,
    private val source: LayerItem,
    private val callback: (STRCartEventResult) -> Unit
) : (STRCartEventResult) -> Unit {
    override fun invoke(result: STRCartEventResult) {
        // The cart is read from host when invoke runs, so the event records the host's cart at the
        // time of the failure.
        host.peltedorTracker.track(
            event = AnalyticsEvent.ProductCartAddFailed,
            item = item,
            position = position,
            groupItem = host.peltedorGroupItem,
            storyItem = host.peltedorItem,
            layerItem = source,
            cart = host.cart
        )
        callback.invoke(result)
    }
}
