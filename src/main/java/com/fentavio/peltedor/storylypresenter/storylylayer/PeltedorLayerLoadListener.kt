package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [PeltedorLayerView]'s onLayerLoad: the layer counts as loaded; its images report readiness on their own.
 */
internal class PeltedorLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: PeltedorLayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView, force = true)
}
