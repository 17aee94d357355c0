package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/** Passes the action of a quiz layer's result to the feed's onUserActionClicked. */
internal class FeedUserActionRelay(
    private val feed: ZentaBexLayerView
) : (LayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: LayerItem, url: String?, products: List<STRProductItem>?) {
        feed.onUserActionClicked?.invoke(layerItem, url, products)
    }
}
