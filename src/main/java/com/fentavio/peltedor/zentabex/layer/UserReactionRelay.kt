package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

class UserReactionRelay(
    private val view: ZentaBexLayerView
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Any) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        reactionData: JsonObject?,
        onCallback: ((Any) -> Unit)?
    ) {
        // Arguments are forwarded in the same order; without an onUserReaction listener the
        // reaction and its onCallback are dropped.
        view.onUserReaction?.invoke(analyticsEvent, layerItem, storyComponent, reactionData, onCallback)
    }
}
