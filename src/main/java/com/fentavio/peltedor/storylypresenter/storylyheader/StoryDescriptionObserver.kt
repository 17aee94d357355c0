/*
 * Responds to each story change by setting the header title to the story's title and building a
 * nested accessibility description for the container: a page-position string first, then a story
 * string that wraps that position together with the title. Accessibility is applied to the
 * container last.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.R
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls
import com.fentavio.peltedor.util.ui.applyAccessibility
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StoryDescriptionObserver(
    private val section: HeaderControls,
    private val header: PeltedorHeaderView
) : ObservableProperty<StoryItem?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
        // One-based position, e.g. index 0 in a group of 4 stories yields 1 and 4; a null index or
        // group supplies null.
        val resource = header.resources.getString(
            R.string.st_a11y_current_page_position,
            (section.index?.plus(1)),
            (header.group?.stories?.size)
        )
        section.viewHolder.apply {
            title.text = section.story?.title
            container.contentDescription = header.resources.getString(
                R.string.st_a11y_current_story_position,
                resource,
                section.story?.title
            )
        }
        // Runs after the description is assigned, so it operates on the updated container.
        section.viewHolder.container.applyAccessibility()
    }
}
