/*
 * Sealed contract for components that subscribe to the shared tracking event flow.
 */
package de.ralmetra.tracking.test

import de.ralmetra.tracking.event.Event
import kotlinx.coroutines.flow.SharedFlow

sealed interface TrackingTestChannel {
    fun collectEvents(eventsFlow: SharedFlow<Event>)
}
