package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [LayerComponent]'s onLayerLoad: the layer counts as loaded; its video report readiness on their own.
 */
internal class LayerComponentLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: LayerComponent
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView, force = true)
}
