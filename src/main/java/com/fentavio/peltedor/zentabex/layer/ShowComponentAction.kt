package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerComponent

/**
 * Wrapper action to define how to make a layer component visible.
 *
 * @property layer The parent layer view.
 * @property layerComponent The layer component to be shown.
 */
internal class ShowComponentAction(
    val layer: ZentaBexLayerView,
    val layerComponent: LayerComponent
) : Function1<Int?, Unit> {
    /**
     * The Int argument (the video's duration) becomes duration; a null is forwarded as null, not replaced by a default.
     */
    override fun invoke(p1: Int?) = layer.onLayerLoaded(
        layerView = layerComponent,
        duration = p1,
        isVisible = true
    )
}
