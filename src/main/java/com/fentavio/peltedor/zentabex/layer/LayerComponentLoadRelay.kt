package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerComponent

/**
 * The video layer has loaded; its video reports its readiness on its own (ShowComponentAction).
 */
internal class LayerComponentLoadRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: LayerComponent
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView, isVisible = false)
}
