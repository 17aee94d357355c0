package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerComponent

/**
 * Wrapper action to define how to make layer components invisible.
 *
 * @property layer The parent layer view.
 * @property layerComponent The layer component to be hidden.
 */
internal class HideComponentAction(
    val layer: ZentaBexLayerView,
    val layerComponent: LayerComponent
) : Function0<Unit> {
    /**
     * Unlike ShowComponentAction, no layer index is passed, so onLayerLoaded's default layerIndex
     * applies.
     */
    override fun invoke() = layer.onLayerLoaded(layerView = layerComponent, isVisible = false)
}
