package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import java.util.ArrayList

/**
 * Holds every banner so that they all share a single list row.
 */
class BannersItem(val banners: ArrayList<BannerDisplayModel>) : BaseCouponsAdapter.CouponListItem {
    // View type of the banner row in the coupon list
    override val viewType: Int
        get() = 666
}
