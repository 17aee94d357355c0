/*
 * Stops playback on each direct child of the layer view that is a FeedLayer; other children and
 * deeper descendants are left untouched.
 */
package com.fentavio.peltedor.zentabex.layer

import androidx.core.view.children
import com.fentavio.peltedor.storylypresenter.storylylayer.FeedLayer

internal class StopFeedLayersAction(
    private val view: ZentaBexLayerView
) : () -> Unit {
    override fun invoke() {
        view.children.forEach {
            if (it is FeedLayer) {
                it.stopPlayback()
            }
        }
    }
}
