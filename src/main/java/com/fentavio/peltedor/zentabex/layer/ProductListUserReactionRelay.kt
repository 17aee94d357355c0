/*
 * Forwards every user reaction to the parent layer's onUserReaction callback, passing the
 * analytics event, layer item, story component, JSON payload and completion callback through
 * unchanged.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/**
 * Wrapper action to manage user reaction tracker.
 *
 * @property layer The parent layer view.
 */
internal class ProductListUserReactionRelay(val layer: ZentaBexLayerView) : Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        p2: LayerItem?,
        p3: StoryComponent?,
        p4: JsonObject?,
        p5: ((Boolean) -> Unit)?
    ) {
        // With no onUserReaction set, the event is dropped and p5 never fires.
        layer.onUserReaction?.invoke(analyticsEvent, p2, p3, p4, p5)
    }
}
