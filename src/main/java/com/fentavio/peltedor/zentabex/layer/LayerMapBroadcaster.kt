package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Pauses every layer view; keys are ignored and an empty map does nothing.
 */
internal val LayerMapBroadcaster: (Map<out Any, BaseLayerView>) -> Unit = { layers ->
    layers
        .values
        .forEach { layerView ->
            layerView.pause()
        }
}
