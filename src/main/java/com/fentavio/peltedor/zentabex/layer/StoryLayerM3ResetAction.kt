/*
 * Calls the parent layer view's updateLayerVisibility for one StoryLayerM3 with null, where the
 * show and hide actions pass true or false.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayerM3

internal class StoryLayerM3ResetAction(
    private val view: ZentaBexLayerView,
    private val layer: StoryLayerM3
) : () -> Unit {
    override fun invoke() {
        view.updateLayerVisibility(layer, null)
    }
}
