/*
 * Reports the product list view to the parent layer through onLayerLoaded, with duration and
 * visibility left to its defaults.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.ProductListView

internal class RemoveProductListAction(
    val layer: ZentaBexLayerView,
    val productListLayer: ProductListView
) : Function0<Unit> {
    override fun invoke() = layer.onLayerLoaded(layerView = productListLayer)
}
