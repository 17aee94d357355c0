/*
 * Sends each tracking event from a shared flow to the test API as an HTTP request, on a background
 * scope named TrackingTestObserver. collectEvents starts one collector that calls fireTestRequest
 * for each event in the order they are emitted. Failed requests are swallowed, so one bad request
 * does not stop collection.
 */
package de.ralmetra.tracking.test

import de.ralmetra.tracking.event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class FireTrackingTestRequestsChannel(
    private val trackingTestApi: TrackingTestApi,
    defaultDispatcher: CoroutineDispatcher,
) : TrackingTestChannel {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other collectors in this
     * scope.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + defaultDispatcher + CoroutineName("TrackingTestObserver"),
    )

    private suspend fun fireTestRequest(event: Event) {
        try {
            val parameters = event.parameters
            trackingTestApi.sendTrackingEvent(
                EventParametersDto(parameters = parameters.mapKeys { it.key.toString() }.toJsonElementMap()),
                event.type.name,
                event.name,
            )
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so that cancelling the scope still stops the collector
            // instead of being caught by the generic handler.
            throw cancellationException
        } catch (_: Exception) {
            // ignore failed test requests
        }
    }

    override fun collectEvents(eventsFlow: SharedFlow<Event>) {
        // Each call launches a separate collector, so calling this twice sends every event twice.
        scope.launch {
            eventsFlow.collect(::fireTestRequest)
        }
    }
}
