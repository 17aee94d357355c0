package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [ImageLayer]'s image is ready: only the media count goes down, as with [PeltedorLayerImageReadyHandler].
 */
internal class ImageReadyHandler(
    private val presenter: LayerPresenter,
    private val layerView: ImageLayer
) : () -> Unit {
    override fun invoke() = presenter.onLayerLoaded(layerView, null, true)
}
