package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LocalizedLayerView

/**
 * The countdown layer has loaded and has nothing more to wait for.
 */
internal class LayerLoadRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: LocalizedLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView)
}
