/*
 * Holds the segment views of one story group. Assigning storyGroup rebuilds them, assigning
 * currentIndex repaints them, and each index change reads and clears currentPlayTime.
 */
package com.fentavio.peltedor.zentabex.group.footer

import android.view.ViewGroup
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig

internal class ProgressBarContainer(val container: ViewGroup, val config: PeltedorZentaBexConfig) {
    val progressBars: ArrayList<SegmentProgressBar> = ArrayList()
    var storyGroup by StoryGroupObserver(this)
    var currentIndex by ProgressBarsObserver(this)
    var currentPlayTime: Long = 0L
}
