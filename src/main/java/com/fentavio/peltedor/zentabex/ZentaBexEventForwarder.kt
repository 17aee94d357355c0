/*
 * Forwards a story event with its optional group, story and component to the presenter view's
 * presenterListener, converting each with its toAnalytics function. Nothing is sent when
 * presenterListener is null.
 */
package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.toAnalyticsComponent
import com.fentavio.peltedor.analytics.toAnalyticsEvent
import com.fentavio.peltedor.analytics.toAnalyticsGroup
import com.fentavio.peltedor.analytics.toAnalyticsStory

private class ZentaBexEventForwarder(
    private val receiver: PeltedorZentaBexPresenterView
) : Function4<PeltedorEvent, StoryGroup?, Story?, StoryComponent?, Unit> {
    override fun invoke(
        event: PeltedorEvent,
        group: StoryGroup?,
        story: Story?,
        component: StoryComponent?
    ) {
        Unit.run {
            // A null group, story or component stays null through the safe calls, so the listener
            // receives null for that argument.
            receiver.presenterListener?.zentaBexEvent(
                peltedorZentaBexView = receiver,
                event = event.toAnalyticsEvent(),
                group = group?.toAnalyticsGroup(),
                story = story?.toAnalyticsStory(),
                component = component?.toAnalyticsComponent()
            )
        }
    }
}
