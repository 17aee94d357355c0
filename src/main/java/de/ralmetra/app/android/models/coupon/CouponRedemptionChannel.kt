/*
 * Redemption channels for coupon filtering, each mapped to a numeric filter id.
 */
package de.ralmetra.app.android.models.coupon

enum class CouponRedemptionChannel(val filterId: Int) {
    ONLINE(
        filterId = 2
    ),
    IN_STORE(
        filterId = 1
    )
}
