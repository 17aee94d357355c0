/*
 * Wraps the slider's coupons as one list item of view type 7613, and reports its first coupon, or
 * null when the list is empty.
 */
package de.ralmetra.app.android.ui.coupon

data class CouponSliderItem(val coupons: ArrayList<CouponDisplayModel>) : BaseCouponsAdapter.CouponListItem,
    BadgeController.WrapsCoupon {
    override val viewType = 7613

    override fun getCoupon(): CouponDisplayModel? =
        coupons.takeIf { it.isNotEmpty() }?.get(0)
}
