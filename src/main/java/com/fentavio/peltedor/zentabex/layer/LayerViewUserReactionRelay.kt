/*
 * Forwards a reaction event, with its layer item, story component, JSON payload and result
 * callback, to the parent layer's onUserReaction without changing any argument.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class LayerViewUserReactionRelay(val layer: ZentaBexLayerView) : Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        p2: LayerItem?,
        p3: StoryComponent?,
        p4: JsonObject?,
        p5: ((Boolean) -> Unit)?
    ) {
        // Nothing runs when onUserReaction is unset, so p5 is then never called.
        layer.onUserReaction?.invoke(analyticsEvent, p2, p3, p4, p5)
    }
}
