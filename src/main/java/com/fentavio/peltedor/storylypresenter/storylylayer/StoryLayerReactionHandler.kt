package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

/**
 * Passes a layer's reaction to the presenter's onUserReaction, read on each call; with none set
 * the reaction is dropped.
 */
internal class StoryLayerReactionHandler(
    private val presenter: LayerPresenter
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        component: StoryComponent?,
        payload: JsonObject?,
        callback: ((Boolean) -> Unit)?
    ) {
        presenter.onUserReaction?.invoke(analyticsEvent, layerItem, component, payload, callback)
    }
}
