package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Calls onBroadcast on every layer view; keys are ignored and an empty map does nothing.
 */
private val LayerMapBroadcaster: (Map<out Any, BaseLayerView>) -> Unit = { layers ->
    layers
        .values
        .forEach { layerView ->
            layerView.onBroadcast()
        }
}
