package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.WidgetLayer

/**
 * The poll layer has loaded and has nothing more to wait for.
 */
internal class MediaLayerLoadRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: WidgetLayer
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView)
}
