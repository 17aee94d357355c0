package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.CouponTrackable

/**
 * Same parameters as the activated event: coupon fields, then the landing page name.
 */
private class FirebaseTrackingImplLogLandingPageCouponDeactivated(
    private val coupon: CouponTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logCoupon(coupon)
        putString("landingpage_name", landingPageName)
    }
}
