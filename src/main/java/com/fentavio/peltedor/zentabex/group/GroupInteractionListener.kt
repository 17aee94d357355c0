/*
 * Handles an interaction on a story layer: it first records the analytics event, then notifies the
 * group's interaction callback and flushes pending items, but only when the current group item,
 * the current layer item and the component are all present.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem

import kotlinx.serialization.json.JsonObject

internal class GroupInteractionListener(private val group: ReelsGroupView) :
    (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {

    override fun invoke(
        eventType: AnalyticsEvent,
        layerItem: LayerItem?,
        storyComponent: StoryComponent?,
        autoInstopEvent: JsonObject?,
        skipAnalyticsEvent: ((Boolean) -> Unit)?
    ) {
        // Tracking runs on every call, even when the callback below is skipped.
        group.peltedorTracker.trackEvent(
            analyticsEvent = eventType,
            peltedorGroupItem = group.peltedorGroupItem,
            peltedorLayerItem = group.peltedorItem,
            layerItem = layerItem,
            storyComponent = storyComponent,
            // The layer hears that its event was sent, as in the stories dialog.
            skipAnalyticsEvent = skipAnalyticsEvent?.let { sent -> { _: Any? -> sent(true) } },
            customPayload = autoInstopEvent
        )

        // Converted at call time; either is null when the group has no current item.
        val peltedorGroup = group.peltedorGroupItem?.toStoryGroup()
        val peltedorLayer = group.peltedorItem?.toStory()

        // A null component stops here after tracking, so flushPendingItems is not called.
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
