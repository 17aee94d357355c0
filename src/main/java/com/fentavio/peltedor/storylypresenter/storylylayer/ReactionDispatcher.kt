/*
 * Passes a user reaction, with its analytics event and optional layer, component, JSON token and
 * Boolean callback, to the presenter's onUserReaction callback.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class ReactionDispatcher(
    private val presenter: LayerPresenter
) : Function5<AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?, Unit> {
    /**
     * track is handed on and never called here; a null onUserReaction drops the reaction and
     * returns Unit.
     */
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layer: LayerItem?,
        widget: StoryComponent?,
        token: JsonObject?,
        track: ((Boolean) -> Unit)?
    ) = presenter.onUserReaction?.invoke(
        analyticsEvent,
        layer,
        widget,
        token,
        track
    ) ?: Unit
}
