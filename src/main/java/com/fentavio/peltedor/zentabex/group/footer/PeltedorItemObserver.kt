/*
 * Reconfigures the footer whenever a non-null story item is assigned. It resets the seek bar and
 * shows it for video items, showing the segment strip otherwise. It then applies title text,
 * typeface and visibility from the config and sizes the footer for a title or none.
 */
package com.fentavio.peltedor.zentabex.group.footer

import android.view.View
import androidx.core.view.isVisible
import com.fentavio.peltedor.R
import com.fentavio.peltedor.data.StoryItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PeltedorItemObserver(private val footer: FooterView): ObservableProperty<StoryItem?>(initialValue = null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
        // Assigning null leaves the previous layout untouched.
        newValue?.let {
            footer.seekBar.reset()
            with(footer.binding) {
                with(footer.root) {
                    val config = footer.config

                    seekBarLayout.setVisibility(
                        if (footer.isVideoStory()) View.VISIBLE
                        else View.GONE
                    )

                    storyProgressLayout.setVisibility(if (!footer.isVideoStory()) View.VISIBLE else View.GONE)

                    titleView.text = footer.storyGroup?.title
                    titleView.typeface = config.story.titleTypeface
                    titleView.isVisible =
                        config.peltedorStyle?.titleVisible ?: config.story.isTitleVisible
                    if (!config.story.isTitleVisible)
                        footerLayout.layoutParams.height = resources.getDimensionPixelSize(R.dimen.st_vertical_feed_header_progress_bar_height_without_title)
                    else
                        footerLayout.layoutParams.height = resources.getDimensionPixelSize(R.dimen.st_vertical_feed_header_progress_bar_height_with_title)

                    // Reassigning the group rebuilds every segment view, even when it is the same
                    // group object, which also drops their progress.
                    footer.progressBars.storyGroup = footer.storyGroup

                    footer.seekBar.progressBar.isVisible = config.zentaBexStyling.isProgressBarVisible
                    // Only video items are passed to the seek bar.
                    if (footer.isVideoStory()) {
                        footer.seekBar.peltedorItem = footer.peltedorItem
                    }
                }
            }
        }
    }
}
