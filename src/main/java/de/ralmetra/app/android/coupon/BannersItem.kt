package de.ralmetra.app.android.coupon

import de.ralmetra.app.android.banner.BannerDisplayModel

/**
 * Holds the banners shown as a single item of the coupons list.
 */
class BannersItem(val banners: List<BannerDisplayModel>) : BaseCouponsAdapter.CouponListItem {
    /**
     * View type the coupons adapter uses to tell a banners item apart from other coupon list
     * items.
     */
    override fun getViewType() = 666
}
