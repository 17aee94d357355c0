/*
 * Three states: no matching coupon, a matching coupon, or a matching coupon that is activated.
 */
package de.ralmetra.app.android.shopping

enum class CouponStatus {
    NO_MATCHING_COUPON,
    MATCHING_COUPON,
    ACTIVATED_MATCHING_COUPON;

    companion object
}
