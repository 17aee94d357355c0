/*
 * Supplies a CouponId callback that ignores every id passed.
 */
package de.ralmetra.app.feature.coupon.ui

import de.ralmetra.app.feature.coupon.CouponId

private class CouponCardPreviewCallback : (CouponId) -> Unit {
    override fun invoke(it: CouponId) = Unit
}
