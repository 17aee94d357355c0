/*
 * Writes a component's element id, its name and the shared context into an EventBuilder. Every
 * kind (0, 1 or any other) writes the same three parts in the same order.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class ComponentEvent(
    val elementId: String,
    val aemContext: AEMTrackingContext,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                event.putString("id", elementId)
                // aemContext must be the ComponentInfo subtype, otherwise this cast throws
                // ClassCastException after id has already been written.
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                // The context always goes in after id and name.
                event.addContext(context)
            }
            1 -> {
                event.putString("id", elementId)
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
            else -> {
                event.putString("id", elementId)
                event.putString("name", (aemContext as AEMTrackingContext.ComponentInfo).componentName)
                event.addContext(context)
            }
        }
    }
}
