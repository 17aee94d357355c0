/*
 * Repaints every segment after the current index changes. All segments are emptied, then the
 * earlier ones are filled. For non-live groups, a positive play time also fills the current
 * segment before the play time is reset.
 */
package com.fentavio.peltedor.zentabex.group.footer

import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.util.getOrNullAt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ProgressBarsObserver(private val progressBarsHolder: ProgressBarContainer):
    ObservableProperty<Int?>(initialValue = null) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // Every change starts from empty segments on a scale of 1000.
        progressBarsHolder.progressBars.forEach {
            it.progress = 0
            it.max = 1000
        }

        // Segments before the current index are filled. For example, index 1 of 3
        // fills segment 0. A null index leaves all segments empty.
        progressBarsHolder.currentIndex?.let {
            progressBarsHolder.progressBars.forEachIndexed { currentIndex, progressBar ->
                if (currentIndex < it) {
                    progressBar.progress = progressBar.max
                }
            }
        }

        if (progressBarsHolder.storyGroup?.type != StoryGroupType.Live) {
            // For example, index 2 with play time 500 fills segments 0, 1 and 2. For a Live group
            // the play time is neither used nor cleared.
            if (progressBarsHolder.currentPlayTime > 0L) {
                progressBarsHolder.progressBars.getOrNullAt(progressBarsHolder.currentIndex)?.let {
                    it.progress = it.max
                }
            }

            progressBarsHolder.currentPlayTime = 0L
        }
    }
}
