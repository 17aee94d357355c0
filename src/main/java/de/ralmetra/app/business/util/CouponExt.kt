package de.ralmetra.app.business.util

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel

/**
 * An empty channel list always yields false.
 */
fun CouponDisplayModel.isRedeemableInAnyChannel(channels: List<CouponRedemptionChannel>): Boolean =
    channels.any { channel ->
        when (channel) {
            CouponRedemptionChannel.ONLINE -> isRedeemableOnline
            CouponRedemptionChannel.IN_STORE -> isRedeemableAtPos
        }
    }

/**
 * Apply sorting selection to coupons. Lottery promotions are always placed first.
 *
 * Ordering:
 *   - [CouponSorting.ACTIVATED]     -> lottery, activatedAt DESC, title ASC, package, ScannedSpecial, variant,
 *                                      recently valid, priority DESC, validUntil ASC, id ASC
 *   - [CouponSorting.NEW]           -> lottery, title ASC, package, ScannedSpecial, variant,
 *                                      recently valid, priority DESC, validUntil ASC, id ASC
 *   - [CouponSorting.EXPIRING_SOON] -> lottery, validUntil ASC, package, ScannedSpecial, variant,
 *                                      recently valid, priority DESC, id ASC
 *
 * "Recently valid" means `validFrom` lies after now minus [Coupon.TEN_DAYS_MILLIS].
 * Without a [sorting] a copy of the list is returned in its original order.
 */
fun List<Coupon>.sortCoupons(sorting: CouponSorting?): List<Coupon> {
    // Now is read once so every comparison uses the same cutoff. A clock that moved during the
    // sort could order the same pair differently and break the comparator contract.
    val tenDaysAgoMillis = System.currentTimeMillis() - Coupon.TEN_DAYS_MILLIS
    val comparator: Comparator<Coupon>? = when (sorting) {
        // Sorting a Boolean descending puts true first, since false < true. This is how lottery
        // coupons and each later type flag rise to the top.
        CouponSorting.ACTIVATED -> compareByDescending<Coupon> { it.type == CouponType.Lottery }
            .thenByDescending { it.activatedAt }
            .thenBy { it.title }
            .thenByDescending { it.type == CouponType.Package }
            .thenByDescending { it.type == CouponType.ScannedSpecial }
            .thenByDescending { it.type == CouponType.Variant }
            .thenByDescending { it.validFrom.time > tenDaysAgoMillis }
            .thenByDescending { it.priority }
            .thenBy { it.validUntil }
            .thenBy { it.id }

        CouponSorting.NEW -> compareByDescending<Coupon> { it.type == CouponType.Lottery }
            .thenBy { it.title }
            .thenByDescending { it.type == CouponType.Package }
            .thenByDescending { it.type == CouponType.ScannedSpecial }
            .thenByDescending { it.type == CouponType.Variant }
            .thenByDescending { it.validFrom.time > tenDaysAgoMillis }
            .thenByDescending { it.priority }
            .thenBy { it.validUntil }
            .thenBy { it.id }

        // validUntil is not repeated further down because it is already the primary key here.
        CouponSorting.EXPIRING_SOON -> compareByDescending<Coupon> { it.type == CouponType.Lottery }
            .thenBy { it.validUntil }
            .thenByDescending { it.type == CouponType.Package }
            .thenByDescending { it.type == CouponType.ScannedSpecial }
            .thenByDescending { it.type == CouponType.Variant }
            .thenByDescending { it.validFrom.time > tenDaysAgoMillis }
            .thenByDescending { it.priority }
            .thenBy { it.id }

        else -> null
    }

    // Both branches return a new list, so callers may mutate the result without touching the
    // receiver. Ties keep their input order because sortedWith is stable.
    return if (comparator == null) toList() else sortedWith(comparator)
}
