package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.feature.coupon.CouponId

/**
 * Part of watchCoupons(): fetches the requested coupons that are not stored locally.
 */
internal class WatchCouponsFetchMissing(
    private val repository: CouponRepository,
    private val couponIds: List<CouponId>,
    private val trigger: Trigger
) {
    suspend operator fun invoke() {
        // Fetch coupons that are missing locally
        val ids = couponIds.map { it.value }
        // One query covers all requested ids; only the ids of the returned rows matter.
        val existingCouponIds = repository.couponDao
            .getCouponsByIds(ids)
            .map { it.coupon.id }
            .toSet()
        // Keeps the requested order and any duplicate ids.
        val missingIds = couponIds.filter { it.value !in existingCouponIds }

        // No fetch happens when every coupon is already stored.
        if (missingIds.isNotEmpty()) {
            repository.fetchAndSyncCoupons(missingIds, trigger)
        }
    }
}
