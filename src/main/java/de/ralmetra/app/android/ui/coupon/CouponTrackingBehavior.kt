package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.tracking.CouponTrackable

/**
 * Defines tracking behavior for a coupon.
 */
interface CouponTrackingBehavior {

    /**
     * Show this coupon instance was seen
     */
    fun trackCouponSeen(trackable: CouponTrackable)

    /**
     * Put this coupon instance into/ out of collection.
     */
    fun trackCouponToggle(trackable: CouponTrackable)

    /**
     * Click this coupon instance
     */
    fun trackCouponClick(trackable: CouponTrackable)
}
