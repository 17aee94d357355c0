package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

/**
 * Resumes every layer view in map iteration order; an empty map does nothing.
 */
internal val LayerMapDispatcher: (Map<out Any, BaseLayerView>) -> Unit = { layers ->
    layers
        .values
        .forEach { layerView ->
            layerView.resume()
        }
}
