/*
 * Wraps the presenter's reaction callback as a five-argument function object; the callback is read
 * at each call, so one assigned later is still reached.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionForwarder(private val presenter: LayerPresenter) :
    Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {

    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        jsonObject: JsonObject?,
        function1: ((Boolean) -> Unit)?
    ) {
        // All five arguments pass through unchanged, including the nullable completion function; a
        // null onUserReaction drops the call.
        presenter.onUserReaction?.invoke(analyticsEvent, layerItem, storyComponent, jsonObject, function1)
    }
}
