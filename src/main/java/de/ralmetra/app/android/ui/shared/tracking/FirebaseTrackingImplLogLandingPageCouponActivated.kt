package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.CouponTrackable

/**
 * Adds the coupon's fields and then the landing page name to the event's parameters.
 */
private class FirebaseTrackingImplLogLandingPageCouponActivated(
    private val coupon: CouponTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logCoupon(coupon)
        putString("landingpage_name", landingPageName)
    }
}
