/*
 * Unwraps the CouponId to its value before passing it to the view model's
 * couponWasSeenForFirstTime.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.feature.coupon.CouponId

class CouponSeenAction(
    private val receiver: LandingPageViewModel
) : (CouponId) -> Unit {

    override fun invoke(couponId: CouponId) {
        receiver.couponWasSeenForFirstTime(couponId.value)
    }
}
