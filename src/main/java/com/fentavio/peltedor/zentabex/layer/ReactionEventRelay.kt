/*
 * Hands each reaction event and its four optional arguments to the parent layer's onUserReaction,
 * so whoever set that callback receives it.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/**
 * Wrapper action to manage reaction event callback.
 *
 * @property layer The parent layer view.
 */
internal class ReactionEventRelay(val layer: ZentaBexLayerView) : Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        p2: LayerItem?,
        p3: StoryComponent?,
        p4: JsonObject?,
        p5: ((Boolean) -> Unit)?
    ) {
        // The null check skips forwarding when no callback is set, and p5 is then never called.
        layer.onUserReaction?.invoke(analyticsEvent, p2, p3, p4, p5)
    }
}
