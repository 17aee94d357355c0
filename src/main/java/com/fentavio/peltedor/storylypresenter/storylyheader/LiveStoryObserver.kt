/*
 * Reacts to a change of a live section's story by copying the story into selectedStory and
 * toggling the story container according to the header's visibility check.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.view.View
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.LiveHeaderControls
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class LiveStoryObserver(
    private val section: LiveHeaderControls,
    private val header: PeltedorHeaderView
) : ObservableProperty<StoryItem?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
        section.selectedStory = section.story
        // GONE rather than INVISIBLE, so a hidden story container also gives up its layout space.
        section.binding.storyContainer.visibility = if (header.isVisibleStory(section.story)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
