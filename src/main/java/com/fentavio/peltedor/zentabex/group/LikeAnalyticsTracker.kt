/*
 * Records a Liked analytics event tagged with the group's current group item and layer item as
 * they are at call time.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent

internal class LikeAnalyticsTracker(private val group: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        group.peltedorTracker.trackEvent(
            analyticsEvent = AnalyticsEvent.Liked,
            peltedorGroupItem = group.peltedorGroupItem,
            peltedorLayerItem = group.peltedorItem
        )
    }
}
