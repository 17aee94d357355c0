package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerItemView

/**
 * Wrapper action to report a loaded layer view to the parent layer view.
 *
 * @property layer The parent layer view.
 * @property layerView The loaded layer view.
 */
internal class RemoveLayerAction(
    val layer: ZentaBexLayerView,
    val layerView: LayerItemView
) : Function0<Unit> {
    /**
     * No isVisible is passed, so onLayerLoaded's own default visibility applies to this view.
     */
    override fun invoke() = layer.onLayerLoaded(layerComponent = layerView)
}
