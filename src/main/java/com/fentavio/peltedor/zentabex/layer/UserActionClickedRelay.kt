/*
 * Passes a clicked layer item, optional fallback URL and optional products unchanged to the layer
 * view's onUserActionClicked listener, looked up on each call; without a listener nothing happens.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class UserActionClickedRelay(
    private val view: ZentaBexLayerView
) : (LayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: LayerItem, fallbackUrl: String?, products: List<STRProductItem>?) {
        view.onUserActionClicked?.invoke(layerItem, fallbackUrl, products)
    }
}
