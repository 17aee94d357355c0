/*
 * Binds a view and returns a handler relaying analytics event, layer item, component, metadata and
 * callback to its onUserReaction hook, looked up on each call.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal val StoryLayerUserReactionRelay = { feedView: ZentaBexLayerView ->
    { event: AnalyticsEvent, layerItem: LayerItem?, layerType: StoryComponent?, metadata: JsonObject?, callback: ((Boolean) -> Unit)? ->
        feedView.onUserReaction?.invoke(
            event,
            layerItem,
            layerType,
            metadata,
            callback
        )
        // Forces a Unit result.
        Unit
    }
}
