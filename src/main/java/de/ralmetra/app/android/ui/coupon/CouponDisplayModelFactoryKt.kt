package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.CouponsUserInfo

/**
 * A null coupon list yields an empty list of display models.
 */
fun CouponDisplayModelFactory.createDisplayModels(
    couponsUserInfo: CouponsUserInfo,
): ArrayList<CouponDisplayModel> =
    createList(couponsUserInfo.coupons.orEmpty())
