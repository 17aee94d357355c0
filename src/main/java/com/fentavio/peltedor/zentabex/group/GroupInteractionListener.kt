package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem

import kotlinx.serialization.json.JsonObject

internal class GroupInteractionListener(private val group: ReelsGroupView) :
    (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Any?) -> Unit)?) -> Unit {

    override fun invoke(
        eventType: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        autoInstopEvent: JsonObject?,
        skipAnalyticsEvent: ((Any?) -> Unit)?
    ) {
        // Tracking runs for every event, even when the layer callback below is skipped.
        group.peltedorTracker.trackEvent(
            analyticsEvent = eventType,
            peltedorGroupItem = group.peltedorGroupItem,
            peltedorLayerItem = group.peltedorItem,
            layerItem = layerItem,
            storyComponent = storyComponent,
            skipAnalyticsEvent = skipAnalyticsEvent,
            customPayload = autoInstopEvent
        )

        val peltedorGroup = group.peltedorGroupItem?.storyGroup
        val peltedorLayer = group.peltedorItem?.story

        // The callback fires only when the group, the current story and the component are all
        // non-null. flushPendingItems runs only on that path.
        if (peltedorGroup != null && peltedorLayer != null && storyComponent != null) {
            group.onStoryLayerInteraction.invoke(
                peltedorGroup,
                peltedorLayer,
                storyComponent
            )

            group.flushPendingItems()
        }
    }
}
