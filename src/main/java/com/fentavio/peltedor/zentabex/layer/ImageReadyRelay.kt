package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerView

/**
 * The images of the image set layer are ready.
 */
internal class ImageReadyRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: PeltedorLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView, isVisible = true)
}
