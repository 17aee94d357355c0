package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/**
 * Wrapper action to forward user reactions to the parent layer view.
 *
 * @property layer The parent layer view.
 */
internal class UserReactionRelay(val layer: ZentaBexLayerView) : Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((SuccessResponse?) -> Unit)?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        item: LayerItem?,
        component: StoryComponent?,
        query: JsonObject?,
        onEventResponse: ((SuccessResponse?) -> Unit)?
    ) {
        // onUserReaction is read on each call, so a listener set later is used; with none set,
        // onEventResponse is never called.
        layer.onUserReaction?.invoke(analyticsEvent, item, component, query, onEventResponse)
    }
}
