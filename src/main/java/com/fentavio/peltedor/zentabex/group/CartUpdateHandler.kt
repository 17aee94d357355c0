/*
 * Reports a change to a cart item through the tracker, choosing removal or update from the item's
 * new quantity. The tracker gets wrapped callbacks that carry the same event, item, quantity and
 * layer.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class CartUpdateHandler(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem?
) : (STRCartItem?, Int, (STRCart) -> Unit, (STRCartEventResult) -> Unit) -> Unit {

    override fun invoke(
        item: STRCartItem?,
        qty: Int,
        success: (STRCart) -> Unit,
        fail: (STRCartEventResult) -> Unit
    ) {
        // Only a non-null item with quantity 0 counts as removed; an item with quantity 2, or a
        // null item, is reported as ProductUpdated.
        val event =
            if (item == null || item.quantity != 0)
                AnalyticsEvent.ProductUpdated
            else
                AnalyticsEvent.ProductRemoved
        val successWrapper = CartAddedCallback(event, item, success, group, qty, layerItem)
        val failWrapper = CartAddFailedCallback(event, item, fail, group, qty, layerItem)

        // Unlike CartAddHandler, the product passed on may be null, and so may the layer.
        val cart = group.cart
        group.peltedorTracker.track(
            event,
            group.peltedorGroupItem, group.peltedorItem, layerItem, data = buildJsonObject {
                putJsonArray("products") {
                    CartItemJsonSerializer(item, group).invoke(this)
                }
            }, cartAddedCallback = successWrapper, cartAddFailedCallback = failWrapper,
            cart = cart, product = item
        )
    }
}
