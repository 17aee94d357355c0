/*
 * Looks up coupon status for cart rows through a helper built once from the given CouponManager.
 */
package de.ralmetra.app.android.scanandgo

import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.coupon.MatchingCouponStatus
import de.ralmetra.app.android.coupon.MatchingCouponStatusHelper

class SGProductCartCellViewModel(couponManager: CouponManager) : ViewModel() {

    private var matchingCouponStatusHelper = MatchingCouponStatusHelper(couponManager)

    /**
     * Passes the product EAN straight to the helper and returns its status.
     */
    fun determineCouponStatus(productEan: String): MatchingCouponStatus = matchingCouponStatusHelper.getMatchingStatus(productEan)
}
