/*
 * Fills a tracking builder when a landing-page coupon is opened, writing the coupon through
 * logCoupon and then the landing page name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable

internal class LogLandingPageCouponOpened(
    private val coupon: CouponTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logCoupon(coupon)
        putString("landingpage_name", landingPageName)
    }
}
