package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/** Passes a layer's reaction to the feed's onUserReaction, read on each call; with none set it is dropped. */
internal class LocalizedLayerUserReactionRelay(
    private val feed: ZentaBexLayerView
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        component: StoryComponent?,
        payload: JsonObject?,
        callback: ((Boolean) -> Unit)?
    ) {
        feed.onUserReaction?.invoke(analyticsEvent, layerItem, component, payload, callback)
    }
}
