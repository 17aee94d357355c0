package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.event.addCoupon
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

class CouponTrackingEvent(
    val trackable: CouponTrackable,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                event.addCoupon(trackable)
                event.addContext(context)
            }
            else -> {
                // Other kinds pass null explicitly for the three optional arguments, while kind 0
                // leaves them to addCoupon's defaults.
                event.addCoupon(
                    trackable,
                    null,
                    null,
                    null
                )
                event.addContext(context)
            }
        }
    }
}
