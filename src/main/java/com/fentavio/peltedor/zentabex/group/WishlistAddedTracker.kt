/*
 * Runs after a wishlist change succeeds. It tracks the event, optionally pushes the returned
 * product into the current layer view, then passes that product to the caller's callback if there
 * is one.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.zentabex.layer.LayerWishlistUpdate
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class WishlistAddedTracker(
    private val event: PeltedorEvent,
    private val group: ReelsGroupView,
    private val shouldUpdateLayer: Boolean,
    private val callback: Function1<STRProductItem?, Unit>?,
    private val product: STRProductItem?
) : (STRProductItem?) -> Unit {

    override fun invoke(it: STRProductItem?) {
        group.peltedorTracker.trackEvent(
            if (event == PeltedorEvent.StoryWishlistAdded) {
                AnalyticsEvent.WishlistAdded
            } else {
                AnalyticsEvent.WishlistRemoved
            },
            group.peltedorGroupItem,
            group.peltedorItem,
            customPayload = buildJsonObject {
                putJsonArray("products") {
                    // The payload uses the product captured at construction, not the one passed to
                    // invoke.
                    ProductItemJsonBuilderCopy(product, group).invoke(this)
                }
            }
        )
        if (shouldUpdateLayer) {
            val peltedorLayerContainer = group.reelsLayerContainerView
            val peltedorLayerView =
                peltedorLayerContainer.findLayerView(peltedorLayerContainer.peltedorCurrentIndex)
            peltedorLayerView?.layerBuffer?.withLayerMap(LayerWishlistUpdate(it))
        }

        callback?.invoke(it)
    }
}
