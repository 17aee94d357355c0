/*
 * Opens the cart for the layer when the config enables it, and tracks the cart-button click either
 * way, with the group's current cart attached.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem

internal class CartClickHandler(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem
) : () -> Unit {

    override fun invoke() {
        if (group.config.product.isCartEnabled) {
            group.showCart(layerItem)
        }
        val cart = group.cart
        group.peltedorTracker.trackEvent(
            AnalyticsEvent.CartButtonClicked,
            group.peltedorGroupItem,
            group.peltedorItem,
            layerItem,
            cart = cart
        )
    }
}
