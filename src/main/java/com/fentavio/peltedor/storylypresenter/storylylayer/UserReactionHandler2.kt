/*
 * Forwards a user reaction to the presenter's onUserReaction with every argument unchanged,
 * reading the callback at each call so a later reassignment takes effect; when none is set,
 * nothing happens.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem
import kotlinx.serialization.json.JsonObject

internal class UserReactionHandler2(private val owner: LayerPresenter) : (AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit {
    override fun invoke(analyticsEvent: AnalyticsEvent, layerItem: LayerItem?, component: StoryComponent?, jsonObject: JsonObject?, callback: ((Boolean) -> Unit)?) {
        owner.onUserReaction?.invoke(analyticsEvent, layerItem, component, jsonObject, callback)
    }
}
