/*
 * Reports a product being added to the cart through the group's tracker. The tracker gets the
 * current cart, the new cart item, and wrapped success and failure callbacks. The JSON payload
 * lists the product with the requested quantity. Both wrappers receive the same cart item,
 * quantity and layer, so the outcome is reported against them.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class CartAddHandler(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem
) : (STRProductItem, Int, Function1<Any?, Unit>, Function1<Any?, Unit>) -> Unit {

    override fun invoke(
        item: STRProductItem,
        qty: Int,
        success: Function1<Any?, Unit>,
        fail: Function1<Any?, Unit>
    ) {
        // Quantity comes from qty; the two nulls fill the cart item's remaining constructor
        // arguments.
        val addStrCartItem = STRCartItem(
            item,
            qty,
            null,
            null
        )
        // Each call builds fresh wrappers, so these callbacks belong to this one add only.
        val successCallback = CartAddedHandler(group, addStrCartItem, qty, layerItem, success)
        val failCallback = CartAddFailedHandler(group, addStrCartItem, qty, layerItem, fail)

        val cart = group.cart
        val data = buildJsonObject {
            putJsonArray("products") {
                ProductItemQuantitySerializer(item, group, qty).invoke(this)
            }
        }

        group.peltedorTracker.track(
            event = AnalyticsEvent.ProductAdded,
            storyGroup = group.peltedorGroupItem,
            storyGroupPos = group.peltedorItem,
            layerItem = layerItem,
            data = data,
            cartAddedCallback = successCallback,
            cartAddFailedCallback = failCallback,
            cart = cart,
            product = addStrCartItem
        )
    }
}
