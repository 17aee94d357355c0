/*
 * Passes a layer view's reaction event, with its layer, component, payload and optional result
 * callback, to the presenter's onUserReaction handler, so the presenter can handle reactions
 * without the view holding its callback.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class AnalyticsReactionRelay (
    val presenter: LayerPresenter
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        component: StoryComponent?,
        payload: JsonObject?,
        callback: ((Boolean) -> Unit)?
    ) {
        // onUserReaction is read when the reaction happens, so a handler set on the presenter
        // later is still used; if none is set, the reaction is dropped and callback is never
        // called from here.
        presenter.onUserReaction?.invoke(analyticsEvent, layerItem, component, payload, callback)
    }
}
