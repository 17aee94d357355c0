/*
 * Matches a coupon when any of its coupon types, truncated to an integer and written as decimal
 * text, equals one of the given id strings.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon

class CouponIdFilter(val couponTypeIds: Array<String>) : (Coupon) -> Boolean {

    override fun invoke(coupon: Coupon): Boolean {
        for (couponType in coupon.couponTypes) {
            if (couponTypeIds.contains((couponType as Number).toInt().toString())) {
                return true
            }
        }
        return false
    }
}
