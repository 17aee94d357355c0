/*
 * Wraps a success callback for adding an item to the cart. Each new cart is first tracked as
 * ProductCartAdded with the item, position, source layer and the host's group and story. The cart
 * is then passed on unchanged to the wrapped callback.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartAddedHandler(
    private val host: ReelsGroupView,
    private val item: STRCartItem,
    private val position: Int,
    private val source: LayerItem,
    private val callback: (STRCart) -> Unit
) : (STRCart) -> Unit {
    override fun invoke(cart: STRCart) {
        // The cart is the one just received, not host.cart.
        host.peltedorTracker.track(
            event = AnalyticsEvent.ProductCartAdded,
            item = item,
            position = position,
            groupItem = host.peltedorGroupItem,
            storyItem = host.peltedorItem,
            layerItem = source,
            cart = cart
        )
        callback.invoke(cart)
    }
}
