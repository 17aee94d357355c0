/*
 * Adds Coupon helpers: one classifies a coupon as blocked from the string form of its type code,
 * and the other feeds the coupon's dates and open-ended flags into
 * CouponModelCompatUtil.validityFor to build its validity text and color.
 */
@file:JvmName("CouponExtensionsKt")

package de.ralmetra.app.feature.coupon.compat

import android.content.Context
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * The coupon's type is compared by the string form of its value.
 */
fun Coupon.isBlockedCoupon(): Boolean {
    return this.couponType.value.toString() in listOf("13", "-10", "14", "10", "12", "11")
}

/**
 * The caller's isBlocked is forwarded as isLimited, while the blocked flag itself comes from
 * isBlockedCoupon.
 */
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
        startDate = this.validFrom,
        endDate = this.validUntil,
        isStartOpen = this.showFrom == null,
        isEndOpen = this.showTo == null,
        isBlocked = this.isBlockedCoupon(),
        timeProvider = timeProvider,
    )
