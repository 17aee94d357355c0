package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [LocalizedLayerView]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class LocalizedLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: LocalizedLayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
