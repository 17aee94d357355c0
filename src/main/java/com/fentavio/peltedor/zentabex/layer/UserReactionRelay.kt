package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/**
 * Wrapper action to forward user reactions to the parent layer view.
 *
 * @property view The parent layer view.
 */
internal class UserReactionRelay(
    private val view: ZentaBexLayerView
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        reactionData: JsonObject?,
        onCallback: ((Boolean) -> Unit)?
    ) {
        // Arguments are forwarded in the same order; onUserReaction is read on each call, so a
        // listener set later is used. Without one the reaction and its onCallback are dropped.
        view.onUserReaction?.invoke(analyticsEvent, layerItem, storyComponent, reactionData, onCallback)
    }
}
