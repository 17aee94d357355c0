/*
 * Adapts the view's onZentaBexEvent into a four-argument function. It forwards an analytics event
 * with its optional group, story and component unchanged.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent

internal class ZentaBexEventFunction(private val view: STRZentaBexView) : (PeltedorEvent, StoryGroup?, Story?, StoryComponent?) -> Unit {
    override fun invoke(event: PeltedorEvent, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {
        view.onZentaBexEvent(event, storyGroup, story, storyComponent)
    }
}
