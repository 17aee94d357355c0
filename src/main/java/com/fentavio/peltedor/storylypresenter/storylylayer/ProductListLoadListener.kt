package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.ProductListView

/**
 * The [ProductListView]'s onLayerLoad: the layer has nothing more to wait for, so it counts as
 * loaded and ready.
 */
internal class ProductListLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: ProductListView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
