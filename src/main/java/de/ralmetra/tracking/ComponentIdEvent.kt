/*
 * Writes a numeric object id as text, the component name and the shared context into an
 * EventBuilder. Each kind writes the same keys in that order.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class ComponentIdEvent(
    val objectId: Long,
    val aemContext: AEMTrackingContext,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                // The id is written in base 10, so 42 becomes "42" and -7 becomes "-7".
                event.putString("id", objectId.toString(10))
                // Throws ClassCastException when aemContext is not a ComponentInfo, after id is
                // already in the event.
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
            1 -> {
                event.putString("id", objectId.toString(10))
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
            else -> {
                event.putString("id", objectId.toString(10))
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
        }
    }
}
