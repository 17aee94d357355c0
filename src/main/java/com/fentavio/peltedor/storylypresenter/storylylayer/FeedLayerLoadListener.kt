package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [FeedLayer]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class FeedLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: FeedLayer
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
