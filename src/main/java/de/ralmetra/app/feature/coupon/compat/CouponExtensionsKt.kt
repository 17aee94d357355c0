@file:JvmName("CouponExtensionsKt")

package de.ralmetra.app.feature.coupon.compat

import android.content.Context
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * Each rsmType is compared by its string form. A coupon with no rsmTypes is never blocked.
 */
fun Coupon.isBlockedCoupon(): Boolean {
    return this.rsmTypes.any { couponRsmType ->
        couponRsmType.toString() in listOf("13", "-10", "14", "10", "12", "11")
    }
}

fun Coupon.validityDisplayData(
    context: Context,
    timeProvider: TimeProvider,
    isBlocked: Boolean,
): CouponValidityDisplayData? =
    CouponModelCompatUtil.validityFor(
        context = context,
        isDisabled = false,
        isUsed = false,
        isLimited = isBlocked,
        startDate = this.startDate,
        endDate = this.endDate,
        isStartOpen = this.isStartOpen,
        isEndOpen = this.isEndOpen,
        isBlocked = this.isBlocked,
        timeProvider = timeProvider,
    )
