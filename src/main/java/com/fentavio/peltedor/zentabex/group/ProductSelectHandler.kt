/*
 * Tracks a product selection from the given layer. The products array is built from the selected
 * item, and the group's current cart is attached.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class ProductSelectHandler(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem
) : (STRProductItem) -> Unit {

    override fun invoke(it: STRProductItem) {
        // The cart goes in as its own argument, separate from the custom JSON payload, which
        // ProductItemJsonSerializer fills.
        val cart = group.cart
        group.peltedorTracker.trackEvent(
            AnalyticsEvent.ProductSelected,
            group.peltedorGroupItem,
            group.peltedorItem,
            layerItem,
            customPayload = buildJsonObject {
                putJsonArray("products") {
                    ProductItemJsonSerializer(it, group).invoke(this)
                }
            },
            cart = cart
        )
    }
}
