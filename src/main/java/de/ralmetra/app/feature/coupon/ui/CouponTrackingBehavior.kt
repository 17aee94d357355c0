/*
 * Declares four coupon tracking events: seen, activated, redeemed and removed. Each takes the
 * coupon as a trackable together with the tracking context it happened in.
 */
package de.ralmetra.app.feature.coupon.ui

import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

interface CouponTrackingBehavior {
    fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext)
    fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext)
    fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext)
    fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext)
}
