package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [ButtonLayerView]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class SearchQueryFunction(
    private val presenter: LayerPresenter,
    private val layerView: ButtonLayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
