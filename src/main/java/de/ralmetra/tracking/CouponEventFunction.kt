package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventParam
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.event.addCoupon
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Only variant 1 uses the full coupon format (the promotion keys); 0, 2 and any other value use the
 * simple one (ean and name). Coupon data is always added before the context.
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
                builder.addCoupon(trackable, eanKey = EventParam.EAN_ID, nameKey = EventParam.NAME)
                builder.addContext(context)
            }
            1 -> {
                builder.addCoupon(trackable)
                builder.addContext(context)
            }
            2 -> {
                builder.addCoupon(trackable, eanKey = EventParam.EAN_ID, nameKey = EventParam.NAME)
                builder.addContext(context)
            }
            else -> {
                builder.addCoupon(trackable, eanKey = EventParam.EAN_ID, nameKey = EventParam.NAME)
                builder.addContext(context)
            }
        }
    }
}
