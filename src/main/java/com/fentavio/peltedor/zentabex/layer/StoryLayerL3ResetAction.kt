/*
 * Calls the parent layer view's updateLayerVisibility for one StoryLayerL3 with null, where the
 * show and hide actions pass true or false.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayerL3

internal class StoryLayerL3ResetAction(
    private val view: ZentaBexLayerView,
    private val layer: StoryLayerL3
) : () -> Unit {
    override fun invoke() {
        view.updateLayerVisibility(layer, null)
    }
}
