/*
 * Forwards a user action click, its optional fallback URL and product list, to the layer view's
 * onUserActionClicked listener; if no listener is set, the click is dropped.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class UserActionClickedForwarder(
    private val view: ZentaBexLayerView
) : (LayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: LayerItem, fallbackUrl: String?, products: List<STRProductItem>?) {
        view.onUserActionClicked?.invoke(layerItem, fallbackUrl, products)
    }
}
