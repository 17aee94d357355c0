package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

/**
 * The when is exhaustive, so adding a channel won't compile until it has a text.
 */
fun CouponRedemptionChannel.getRedeemOptionTextId(): Int = when (this) {
    CouponRedemptionChannel.ONLINE -> 2132017647
    CouponRedemptionChannel.IN_STORE -> 2132017646
}
