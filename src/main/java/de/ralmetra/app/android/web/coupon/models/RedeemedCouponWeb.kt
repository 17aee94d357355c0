/*
 * Describes one redeemed coupon from the web, including its redemption date and amount saved.
 */
package de.ralmetra.app.android.web.coupon.models

import java.util.Date

data class RedeemedCouponWeb(
    val id: String,
    val title: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val redemptionDate: Date,
    val amountSaved: Float
)
