package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [AdLayer]'s ad is ready: only the media count goes down, as with [PeltedorLayerImageReadyHandler];
 * its play time, if it has one, counts toward the story's duration.
 */
internal class ShoppingMaintenanceItemBinder(
    private val presenter: LayerPresenter,
    private val layerView: AdLayer
) : (Int?) -> Unit {
    override fun invoke(durationMs: Int?) = presenter.onLayerLoaded(layerView, durationMs, true)
}
