package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.ImageLayer

/**
 * Wrapper action to define how to make image layers visible.
 *
 * @property layer The parent layer view.
 * @property storyLayer The image layer to be shown.
 */
internal class ShowLayerAction(
    val layer: ZentaBexLayerView,
    val storyLayer: ImageLayer
) : Function0<Unit> {
    /**
     * Reports the image layer as loaded and visible; HideLayerAction differs only in passing
     * false.
     */
    override fun invoke() = layer.onLayerLoaded(layerView = storyLayer, isVisible = true)
}
