/*
 * Calls the parent layer view's updateLayerVisibility for one StoryLayerX with true when run.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayerX

internal class StoryLayerXShowAction(
    private val view: ZentaBexLayerView,
    private val layer: StoryLayerX
) : () -> Unit {
    override fun invoke() {
        view.updateLayerVisibility(layer, true)
    }
}
