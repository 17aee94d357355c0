package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.util.getOrNullAt

// Tracks the dismiss of the selected group and then notifies the dismiss listener.
private class DismissTrackingAction(private val groupViewState: GroupFeedRecyclerView) : () -> Unit {
    override fun invoke() {
        // An out-of-range selected index gives null, so no event is tracked; the listener is
        // still called.
        groupViewState.peltedorGroupItems.getOrNullAt(
            groupViewState.selectedPeltedorGroupIndex
        )?.let { group ->
            groupViewState.peltedorTracker.trackEvent(
                analyticsEvent = AnalyticsEvent.Dismissed,
                peltedorGroupItem = group,
                peltedorLayerItem = group.currentItem
            )
        }
        // Runs whether or not a group was found, after any dismiss is tracked.
        groupViewState.onDismissed.invoke(false)
    }
}
