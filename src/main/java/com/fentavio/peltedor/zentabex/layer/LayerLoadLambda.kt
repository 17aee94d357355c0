package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.InteractionLayerView

/**
 * The slider layer has loaded and has nothing more to wait for.
 */
internal class LayerLoadLambda(
    private val feed: ZentaBexLayerView,
    private val layerView: InteractionLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView)
}
