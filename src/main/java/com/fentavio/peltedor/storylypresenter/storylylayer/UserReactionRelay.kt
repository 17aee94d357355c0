/*
 * Passes a view's reaction event, with its layer, component, payload and optional result callback,
 * to the presenter's onUserReaction handler. It does the same as AnalyticsReactionRelay and is
 * attached to interaction layer views.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionRelay(
    val presenter: LayerPresenter
) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: LayerItem?,
        component: StoryComponent?,
        payload: JsonObject?,
        callback: ((Boolean) -> Unit)?
    ) {
        // The handler is read at call time, so one set on the presenter after this relay was made
        // is still used. If none is set, nothing happens and callback is not called.
        presenter.onUserReaction?.invoke(analyticsEvent, layerItem, component, payload, callback);
    }
}
