/*
 * Writes a coupon's fields through addCoupon and then the shared context into an EventBuilder.
 * Kind 0 and every other kind make the same two calls.
 */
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
                // Coupon fields go in before the context in both branches.
                event.addCoupon(trackable)
                event.addContext(context)
            }
            else -> {
                // Other kinds also leave the three optional keys to addCoupon's defaults.
                event.addCoupon(trackable)
                event.addContext(context)
            }
        }
    }
}
