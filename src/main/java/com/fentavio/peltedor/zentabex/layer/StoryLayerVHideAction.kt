/*
 * Calls the parent layer view's updateLayerVisibility for one StoryLayerV with false; the matching
 * show action passes true.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayerV

internal class StoryLayerVHideAction(
    private val view: ZentaBexLayerView,
    private val layer: StoryLayerV
) : () -> Unit {
    override fun invoke() {
        view.updateLayerVisibility(layer, false)
    }
}
