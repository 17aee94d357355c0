/*
 * Fills a tracking builder for an activated coupon: logCoupon writes the coupon first, then
 * putString adds the landing page name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable

internal class LogLandingPageCouponActivated(
    private val coupon: CouponTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logCoupon(coupon)
        putString("landingpage_name", landingPageName)
    }
}
