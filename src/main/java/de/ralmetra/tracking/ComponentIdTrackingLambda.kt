/*
 * Writes id, name and the tracking context into an EventBuilder; the id comes from its own
 * componentId argument, not from componentInfo.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class ComponentIdTrackingLambda(
    val componentId: String,
    val componentInfo: AEMTrackingContext,
    val trackingContext: TrackingContext,
    val actionIndex: Int
) : Function1<EventBuilder, Unit> {
    override fun invoke(eventBuilder: EventBuilder) {
        // Both branches do the same three writes, so actionIndex has no effect on the result.
        when (actionIndex) {
            0 -> {
                eventBuilder.putString(key = "id", value = componentId)
                // Only componentName is read from componentInfo; if componentInfo is not a
                // ComponentInfo, the cast throws ClassCastException after id has already been
                // written.
                eventBuilder.putString(key = "name", value = (componentInfo as AEMTrackingContext.ComponentInfo).componentName)
                eventBuilder.addContext(context = trackingContext)
            }

            else -> {
                eventBuilder.putString(key = "id", value = componentId)
                eventBuilder.putString(key = "name", value = (componentInfo as AEMTrackingContext.ComponentInfo).componentName)
                eventBuilder.addContext(context = trackingContext)
            }
        }
    }
}
