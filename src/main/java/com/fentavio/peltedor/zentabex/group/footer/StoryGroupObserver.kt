/*
 * Rebuilds the segment strip whenever a story group is assigned. All old segment views are removed
 * first. Then one SegmentProgressBar per story is created, themed, given equal weight and margins
 * from resources, and added both to the holder's list and to the container. Assigning null leaves
 * the strip empty.
 */
package com.fentavio.peltedor.zentabex.group.footer

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fentavio.peltedor.R
import com.fentavio.peltedor.data.PeltedorGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StoryGroupObserver(private val progressBarsHolder: ProgressBarContainer) :
    ObservableProperty<PeltedorGroupItem?>(initialValue = null) {
    override fun afterChange(property: KProperty<*>, oldValue: PeltedorGroupItem?, newValue: PeltedorGroupItem?) {
        // Clearing both the container and the list first keeps the two in step, so list index i is
        // the i-th child. ProgressBarsObserver relies on that order when it fills segments.
        progressBarsHolder.container.run {
            removeAllViews()
        }
        progressBarsHolder.progressBars.run {
            clear()
            newValue?.let {
                // An empty stories list adds no segments.
                repeat(it.stories.size) { index ->
                    SegmentProgressBar(
                        ContextThemeWrapper(
                            progressBarsHolder.container.context,
                            R.style.ZentaBexPeltedorProgressBarStyle
                        ),
                        progressBarsHolder.config
                    ).also {
                        // Zero width with weight 1/n shares the width equally. For 4 stories, each
                        // segment gets weight 0.25 of the space left after margins.
                        val params = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1F / newValue.stories.size
                        )

                        params.setMargins(
                            progressBarsHolder.container.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_left),
                            progressBarsHolder.container.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_top),
                            progressBarsHolder.container.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_right),
                            progressBarsHolder.container.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_parent_margin_bottom),
                        )
                        params.height = progressBarsHolder.container.resources.getDimensionPixelSize(R.dimen.st_vertical_feed_progress_bar_item_height)
                        it.layoutParams = params
                        // List and container are appended in the same order, preserving the index
                        // match set up above.
                        add(it)
                        progressBarsHolder.container.addView(it)
                    }
                }
        } }
    }
}
