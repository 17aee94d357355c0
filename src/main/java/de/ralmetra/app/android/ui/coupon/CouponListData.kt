package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.CouponsUserInfo
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.business.persistence.content.Content

/**
 * Class holding all the data which are required to render the coupons
 *
 * @property contents List of all coupon contents
 * @property highlightedCoupons List which contains a set of promoted coupons
 */
class CouponListData(
    val contents: List<Content>,
    val highlightedCoupons: List<Coupon>,
    coupons: List<Coupon>,
    userProfile: UserProfile
) : CouponsUserInfo(coupons, userProfile)
