package com.fentavio.peltedor.analytics

import com.fentavio.peltedor.data.PeltedorGroupItem

/**
 * Reports the impression of each group of a bar once, when it is in sight and the bar itself is
 * visible ([visibilityCheck]).
 */
internal class StoryGroupImpressionManager(private val tracker: PeltedorTracker) {

    var visibilityCheck: () -> Boolean = { true }

    private val trackedGroupIds = HashSet<String>()

    fun runSendingImpressionTask(visibleItems: List<PeltedorGroupItem>) {
        if (!visibilityCheck()) return
        visibleItems.filter { trackedGroupIds.add(it.id) }.forEach { group ->
            tracker.trackEvent(AnalyticsEvent.Impression, group, null)
        }
    }
}
