package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Wrapper to forward user action clicks to the parent layer view.
 *
 * @property layer The parent layer view.
 */
internal class ButtonUserActionRelay(val layer: ZentaBexLayerView) : Function3<LayerItem, String?, List<STRProductItem>?, Unit> {
    override fun invoke(layerItem: LayerItem, p2: String?, p3: List<STRProductItem>?) {
        // The item, optional string and optional product list pass through unchanged; with no
        // listener the click is ignored.
        layer.onUserActionClicked?.invoke(layerItem, p2, p3)
    }
}
