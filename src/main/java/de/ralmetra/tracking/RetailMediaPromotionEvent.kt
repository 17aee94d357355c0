/*
 * Writes a component's id and name, a retail media flag and the shared context into an
 * EventBuilder. Kind changes only the key names used for id and name.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class RetailMediaPromotionEvent(
    val aemContext: AEMTrackingContext,
    val retailMedia: Boolean,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                // Kind 0 uses the plain id and name keys. aemContext must be a ComponentInfo, or
                // the cast throws ClassCastException.
                event.putString("id", (aemContext as AEMTrackingContext.ComponentInfo).componentId)
                event.putString(
                    "name",
                    (aemContext as AEMTrackingContext.ComponentInfo).componentName
                )
                event.putBoolean("retailmedia", retailMedia)
                event.addContext(context)
            }
            else -> {
                // Any other kind writes the same values under promotion_id and promotion_name, and
                // the retailmedia flag and context as before.
                event.putString("promotion_id", (aemContext as AEMTrackingContext.ComponentInfo).componentId)
                event.putString(
                    "promotion_name",
                    (aemContext as AEMTrackingContext.ComponentInfo).componentName
                )
                event.putBoolean("retailmedia", retailMedia)
                event.addContext(context)
            }
        }
    }
}
