/*
 * Defines a coupon tracking behavior that ignores every event. Because it is private, it can be
 * used only inside this file.
 */
package de.ralmetra.app.feature.coupon.ui

import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext

/**
 * Each override returns Unit at once, whatever coupon or context it receives.
 */
private class NoopCouponTrackingBehaviour : CouponTrackingBehavior {
    override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) = Unit
    override fun trackCouponActivated(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit
    override fun trackCouponRedeemed(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit
    override fun trackCouponRemoved(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit
}
