package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Carries a wishlist change into the layers: every product layer listing [product] takes its new
 * wishlist state and is bound again, so that its icons show it. A null product changes nothing.
 */
internal fun LayerWishlistUpdate(product: STRProductItem?): (Map<out Any, BaseLayerView>) -> Unit = { layers ->
    if (product != null) {
        layers.values.forEach { layerView ->
            val listed = layerView.peltedorLayerItem.productLayer?.products?.values?.flatten()
                ?.filter { it.productId == product.productId }
            if (!listed.isNullOrEmpty()) {
                listed.forEach { it.wishlist = product.wishlist }
                layerView.bindLayer(layerView.peltedorLayerItem)
            }
        }
    }
}
