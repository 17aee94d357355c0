/*
 * Forwards the screen's add-coupon callback to LandingPageViewModel.toggleCoupon, with the coupon
 * unchanged.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.coupon.Coupon

class ToggleCouponAction(
    private val receiver: LandingPageViewModel
) : (Coupon) -> Unit {

    override fun invoke(coupon: Coupon) {
        receiver.toggleCoupon(coupon)
    }
}
