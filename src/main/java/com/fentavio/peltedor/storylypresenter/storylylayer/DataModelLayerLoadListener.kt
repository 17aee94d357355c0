package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [DataModelLayerView]'s onLayerLoad: the layer counts as loaded; its image report readiness on their own.
 */
internal class DataModelLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: DataModelLayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView, force = true)
}
