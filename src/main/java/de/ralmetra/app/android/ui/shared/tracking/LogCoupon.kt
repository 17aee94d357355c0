/*
 * A builder callback that delegates entirely to the builder's logCoupon for the given coupon
 * trackable.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable

internal class LogCoupon(
    private val couponTrackable: CouponTrackable,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) =
        builder.logCoupon(couponTrackable)
}
