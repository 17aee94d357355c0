/*
 * Channel that ignores the event flow, so no test requests are sent.
 */
package de.ralmetra.tracking.test

import de.ralmetra.tracking.event.Event
import kotlinx.coroutines.flow.SharedFlow

data object NoopTrackingTestChannel : TrackingTestChannel {
    override fun collectEvents(eventsFlow: SharedFlow<Event>) {}
}
