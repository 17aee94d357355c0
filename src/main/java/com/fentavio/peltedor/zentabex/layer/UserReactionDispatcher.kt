/*
 * Hands a user reaction to the layer view's onUserReaction listener with the event, layer,
 * component, JSON data and optional reply callback in the same order. The listener is looked up on
 * each call, and without it the reaction is lost.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionDispatcher(
    private val view: ZentaBexLayerView
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Any) -> Unit)?) -> Unit {
    override fun invoke(
        event: AnalyticsEvent,
        layer: LayerItem?,
        component: StoryComponent?,
        data: JsonObject?,
        callback: ((Any) -> Unit)?
    ) {
        view.onUserReaction?.invoke(event, layer, component, data, callback)
    }
}
