/*
 * Notifies the parent layer that the text layer view has loaded, passing no duration or
 * visibility.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.TextLayerView

internal class TextLayerLoadRelay(
    val layer: ZentaBexLayerView,
    val layerContainer: TextLayerView
) : Function0<Unit> {
    override fun invoke() = layer.onLayerLoaded(layerView = layerContainer)
}
