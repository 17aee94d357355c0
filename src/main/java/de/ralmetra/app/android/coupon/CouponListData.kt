package de.ralmetra.app.android.coupon

import de.ralmetra.app.android.banner.Banner
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity

/**
 * Wraps the coupons, the user profile and the banners of a coupon list.
 */
class CouponListData(
    coupons: List<Coupon>,
    userProfile: UserProfileEntity?,
    val banners: List<Banner>
) : CouponsUserInfo(coupons, userProfile)
