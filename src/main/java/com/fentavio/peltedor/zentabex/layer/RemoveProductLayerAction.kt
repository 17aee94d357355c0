/*
 * Tells the parent layer the product layer view has loaded, passing only layerView to
 * onLayerLoaded.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerView

internal class RemoveProductLayerAction(val layer: ZentaBexLayerView, val productLayer: LayerView) :
    Function0<Unit> {
    override fun invoke() = layer.onLayerLoaded(layerView = productLayer)
}
