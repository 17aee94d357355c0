/*
 * Writes a category's title, level and path into an EventBuilder.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder

class CategoryPathEvent(
    val categoryTitle: String,
    val rootCategory: String,
    val categoryLevel: Int,
    val categoryPath: String?
) : (EventBuilder) -> Unit{
    override fun invoke(event: EventBuilder) {
        val isRoot = categoryTitle == rootCategory
        // A non-root title is reported one level deeper: level 2 with title Drinks under root Food
        // gives 3, while the root itself keeps 2.
        val level = when {
            isRoot -> categoryLevel
            else -> categoryLevel + 1
        }
        event.putString("category_title", categoryTitle)
        event.putInt("category_level", level)
        event.putString("category_path", categoryPath)
    }
}
