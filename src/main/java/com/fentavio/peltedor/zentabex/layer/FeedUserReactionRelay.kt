/*
 * Curries a view into a reaction handler that passes all five arguments unchanged to that view's
 * onUserReaction hook.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal val FeedUserReactionRelay = { feedView: ZentaBexLayerView ->
    { event: AnalyticsEvent, layerItem: LayerItem?, layerType: StoryComponent?, metadata: JsonObject?, callback: ((Boolean) -> Unit)? ->
        feedView.onUserReaction?.invoke(
            event,
            layerItem,
            layerType,
            metadata,
            callback
        )
        // Null hook skips the call; the lambda still returns Unit.
        Unit
    }
}
