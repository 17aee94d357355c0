package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [AdLayer]'s onLayerLoad: the layer counts as loaded; its ad report readiness on their own.
 */
internal class AdLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: AdLayer
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView, force = true)
}
