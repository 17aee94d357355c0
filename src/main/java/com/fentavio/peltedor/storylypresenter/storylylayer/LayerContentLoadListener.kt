package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [LayerContent]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class LayerContentLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: LayerContent
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
