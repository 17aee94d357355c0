/*
 * Five-argument function object that looks up the presenter's reaction callback on every call, so
 * it follows any later reassignment.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionHandler(private val presenter: LayerPresenter) :
    Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {

    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        jsonObject: JsonObject?,
        function1: ((Boolean) -> Unit)?
    ) {
        // Arguments are handed on as received, the optional completion function too; nothing
        // happens while onUserReaction is null.
        presenter.onUserReaction?.invoke(analyticsEvent, layerItem, storyComponent, jsonObject, function1)
    }
}
