package de.ralmetra.tracking

import de.ralmetra.tracking.event.context
import de.ralmetra.tracking.event.coupon
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Only variant 1 uses the full coupon format; 0, 2 and any other value use the simple one. Coupon
 * data is always added before the context.
 */
class CouponEventFunction(
    val trackable: CouponTrackable,
    val context: TrackingContext,
    val variant: Int
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val builder = (p1 as de.ralmetra.tracking.event.EventBuilder)
        when (variant) {
            0 -> {
                builder.coupon(trackable, simpleFormat = true)
                builder.context(context)
            }
            1 -> {
                builder.coupon(trackable, simpleFormat = false)
                builder.context(context)
            }
            2 -> {
                builder.coupon(trackable, simpleFormat = true)
                builder.context(context)
            }
            else -> {
                builder.coupon(trackable, simpleFormat = true)
                builder.context(context)
            }
        }
    }
}
