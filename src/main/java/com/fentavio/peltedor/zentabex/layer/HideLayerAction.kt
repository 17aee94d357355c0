package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.ImageLayer

/**
 * Wrapper action to define how to make image layers invisible.
 *
 * @property layer The parent layer view.
 * @property storyLayer The image layer to be hidden.
 */
internal class HideLayerAction(
    val layer: ZentaBexLayerView,
    val storyLayer: ImageLayer
) : Function0<Unit> {
    /**
     * Goes through onLayerLoaded like a shown layer; only isVisible = false differs from
     * ShowLayerAction.
     */
    override fun invoke() = layer.onLayerLoaded(layerView = storyLayer, isVisible = false)
}
