/*
 * A coupon list row holding several coupons; its first coupon, or null when the list is empty,
 * stands for the row.
 */
package de.ralmetra.app.android.ui.coupon

data class HighlightedCouponsItem(val coupons: List<CouponDisplayModel>) :
    BaseCouponsAdapter.CouponListItem, BadgeController.WrapsCoupon {

    override fun getCoupon(): CouponDisplayModel? {
        return coupons.getOrNull(0)
    }

    override val viewType: Int
        get() = 7613
}
