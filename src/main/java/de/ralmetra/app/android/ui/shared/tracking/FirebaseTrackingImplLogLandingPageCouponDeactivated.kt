/*
 * Fills a tracking builder for a deactivated coupon in the same steps as activation: logCoupon,
 * then the landingpage_name string.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.CouponTrackable

internal class LogLandingPageCouponDeactivated(
    private val coupon: CouponTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logCoupon(coupon)
        putString("landingpage_name", landingPageName)
    }
}
