package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [DataModelLayerView]'s image is ready: only the media count goes down, as with [PeltedorLayerImageReadyHandler].
 */
internal class DataModelLayerImageReadyHandler(
    private val presenter: LayerPresenter,
    private val layerView: DataModelLayerView
) : () -> Unit {
    override fun invoke() = presenter.onLayerLoaded(layerView, null, true)
}
