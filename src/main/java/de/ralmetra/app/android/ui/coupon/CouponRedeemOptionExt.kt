/*
 * Maps each redemption channel to the string resource naming its redeem option. The when has no
 * else branch, so a new channel value must be added here.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

fun CouponRedemptionChannel.getRedeemOptionTextId(): Int = when (this) {
    CouponRedemptionChannel.ONLINE -> R.string.coupon_redeem_option_online
    CouponRedemptionChannel.IN_STORE -> R.string.coupon_redeem_option_in_store
}
