/*
 * Calls the parent layer view's updateLayerVisibility for one StoryLayerV with true; the matching
 * hide action passes false.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayerV

internal class StoryLayerVShowAction(
    private val view: ZentaBexLayerView,
    private val layer: StoryLayerV
) : () -> Unit {
    override fun invoke() {
        view.updateLayerVisibility(layer, true)
    }
}
