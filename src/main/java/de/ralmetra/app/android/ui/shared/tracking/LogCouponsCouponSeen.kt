package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.CouponTrackable

internal class LogCouponsCouponSeen(
    private val couponTrackable: CouponTrackable,
    private val position: Int,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        logCoupon(builder, couponTrackable)
        // The Int position is added after the shared coupon fields.
        builder.putInt("coupon_position", position)
    }
}
