/*
 * Relays a user action click, with its layer item, an optional string and an optional product
 * list, to the parent layer's onUserActionClicked.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductListUserActionRelay(val layer: ZentaBexLayerView) : Function3<LayerItem, String?, List<STRProductItem>?, Unit> {
    override fun invoke(
        layerItem: LayerItem,
        p2: String?,
        p3: List<STRProductItem>?
    ) {
        layer.onUserActionClicked?.invoke(layerItem, p2, p3)
    }
}
