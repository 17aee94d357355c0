package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.DataModelLayerView

/**
 * The image of the promo code layer is ready.
 */
internal class LocalizedImageReadyRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: DataModelLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView, isVisible = true)
}
