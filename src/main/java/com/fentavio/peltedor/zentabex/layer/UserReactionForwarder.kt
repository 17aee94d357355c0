/*
 * Relays a user reaction and its optional callback to the layer view's onUserReaction listener,
 * argument for argument. The listener is read at invocation time, so one assigned later takes
 * effect, and with none assigned nothing is delivered.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionForwarder(
    private val view: ZentaBexLayerView
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Any) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        reactionData: JsonObject?,
        onCallback: ((Any) -> Unit)?
    ) {
        view.onUserReaction?.invoke(analyticsEvent, layerItem, storyComponent, reactionData, onCallback)
    }
}
