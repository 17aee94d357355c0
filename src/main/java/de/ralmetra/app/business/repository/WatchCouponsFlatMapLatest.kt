/*
 * For each trigger value, watches the stored mappings for the requested ids, filters out inactive
 * coupons, converts and sorts the rest by position, and forwards each list to the given collector
 * while collection lasts.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.feature.coupon.CouponId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Flow pipeline for watchCoupons().
 *
 * Pipeline:
 * 1. Watch mappings (FilteredCouponMappingsFlow)
 * 2. Transform and sort by position (CouponsByPositionFlow)
 */
internal class WatchCouponsFlatMapLatest(
    private val repository: CouponRepository,
    private val couponIds: List<CouponId>,
    private val positions: LinkedHashMap<CouponId, Int>
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<de.ralmetra.app.android.models.coupon.Coupon>>,
        @Suppress("UNUSED_PARAMETER") value: Unit
    ) {
        val ids = couponIds.map { it.value }
        // Equal consecutive lists are dropped, so filtering and sorting rerun only when the stored
        // data changes.
        val mappingFlow = repository.couponDao.watchCouponsWithProductEanMappings(ids).distinctUntilChanged()

        FilteredCouponMappingsFlow(mappingFlow, repository)
            .run { CouponsByPositionFlow(this, repository, positions) }
            .collect(collector)
    }
}
