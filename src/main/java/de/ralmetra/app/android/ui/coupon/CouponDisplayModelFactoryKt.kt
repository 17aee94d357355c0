/*
 * Turns user coupon info into display models, treating a null coupon list as empty and dropping
 * entries that are not Coupon.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.CouponsUserInfo
import de.ralmetra.app.android.models.coupon.Coupon

fun CouponDisplayModelFactory.createDisplayModels(
    couponsUserInfo: CouponsUserInfo,
): ArrayList<CouponDisplayModel> =
    CouponDisplayModelFactory.createList(couponsUserInfo.coupons.orEmpty().filterIsInstance<Coupon>())
