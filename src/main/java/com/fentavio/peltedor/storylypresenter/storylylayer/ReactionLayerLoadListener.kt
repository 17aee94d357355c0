package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [ReactionLayerView]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class ReactionLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: ReactionLayerView
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
