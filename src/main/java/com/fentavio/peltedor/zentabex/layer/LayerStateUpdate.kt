package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerView

/**
 * The image set layer has loaded; its images report their readiness on their own (ImageReadyRelay).
 */
internal class LayerStateUpdate(
    private val feed: ZentaBexLayerView,
    private val layerView: PeltedorLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView, isVisible = false)
}
