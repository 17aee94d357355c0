/*
 * Reports the button view as loaded to the parent layer, relying on onLayerLoaded's defaults.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.ButtonLayerView

internal class RemoveItemAction(
    val layer: ZentaBexLayerView,
    val item: ButtonLayerView
) : Function0<Unit> {
    override fun invoke() = layer.onLayerLoaded(layerView = item)
}
