/*
 * Builds the console screen as a themed lazy list. A sticky header holds the filter and clear
 * controls, followed by either a single empty-state item or one entry per event. The view model's
 * state flow is collected only while the lifecycle is at least started. A single remembered value
 * tracks which entry, if any, is expanded.
 */
package de.ralmetra.tracking.console.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.tracking.event.Event

internal class TrackingConsoleContent(
    val trackingConsoleFragment: TrackingConsoleFragment,
) {
    @Composable
    operator fun invoke() = RsmTheme(trackingConsoleFragment.timeProvider) {
        val state = trackingConsoleFragment.viewModel.value.state.collectAsStateWithLifecycle()
        // Holds at most one expanded event. Comparisons use eventId, so a refreshed event object
        // with the same id stays expanded.
        val expandedState = remember { mutableStateOf<Event?>(null) }
        // The interop connection lets this list's scrolling take part in the nested scrolling of
        // an enclosing View-based container.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        ) {
            stickyHeader {
                StickyHeaderContent(trackingConsoleFragment, state)()
            }
            if (trackingConsoleFragment.shouldShowEmptyState(state.value.events)) {
                item {
                    trackingConsoleFragment.renderEmptyState()
                }
            } else {
                // Items are keyed by eventId, which must be unique within the list, so expansion
                // and per-item state follow the event rather than its position.
                items(
                    items = state.value.events,
                    key = { it.eventId },
                ) { item ->
                    val isItemExpanded = expandedState.value?.eventId == item.eventId
                    trackingConsoleFragment.renderLogEntry(item, isItemExpanded) {
                        // Tapping the expanded entry collapses it again.
                        expandedState.value = if (expandedState.value?.eventId == item.eventId) {
                            null
                        } else {
                            item
                        }
                    }
                }
            }
        }
    }
}
