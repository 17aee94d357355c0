package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [StoryLayer]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class StoryLayerLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: StoryLayer
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
