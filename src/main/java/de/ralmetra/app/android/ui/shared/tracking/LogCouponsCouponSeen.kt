/*
 * A builder callback that writes the coupon's parameters through logCoupon and adds its position
 * as an Int.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable

internal class LogCouponsCouponSeen(
    private val couponTrackable: CouponTrackable,
    private val position: Int,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.logCoupon(couponTrackable)
        // The position is passed as given, with no offset or range check.
        builder.putInt("coupon_position", position)
    }
}
