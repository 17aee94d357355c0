package com.fentavio.peltedor.storylypresenter.storylyheader

import android.view.View
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.DefaultHeaderControls
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Reacts to a change of a default section's story by mirroring it into selectedStory and showing
 * the story container only when the header reports that story as visible.
 */
internal class SelectedStoryObserver(
    private val section: DefaultHeaderControls,
    private val header: PeltedorHeaderView
) : ObservableProperty<StoryItem?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
        section.selectedStory = section.story
        // GONE, not INVISIBLE, so a hidden container takes no layout space.
        section.binding.storyContainer.visibility = if (header.isVisibleStory(section.story)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
