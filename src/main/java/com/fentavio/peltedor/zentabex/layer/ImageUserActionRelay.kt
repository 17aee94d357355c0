package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Wrapper to manage user action clicks.
 *
 * @property layer The parent layer view.
 */
internal class ImageUserActionRelay(val layer: ZentaBexLayerView) : Function3<LayerItem, String?, List<STRProductItem>?, Unit> {
    override fun invoke(
        layerItem: LayerItem,
        p2: String?,
        p3: List<STRProductItem>?
    ) {
        // onUserActionClicked is read at call time, so a listener set after this relay was built
        // still gets the click.
        layer.onUserActionClicked?.invoke(layerItem, p2, p3)
    }
}
