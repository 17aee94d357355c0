package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.DataModelLayerView

/**
 * The promo code layer has loaded; its image reports its readiness on its own.
 */
internal class LocalizedImageLoadRelay(
    private val feed: ZentaBexLayerView,
    private val layerView: DataModelLayerView
) : () -> Unit {
    override fun invoke() = feed.onLayerLoaded(layerView = layerView, isVisible = false)
}
