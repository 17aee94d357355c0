package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [LayerView]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class LayerViewLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: LayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
