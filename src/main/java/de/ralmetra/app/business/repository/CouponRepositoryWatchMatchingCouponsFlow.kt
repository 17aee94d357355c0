/*
 * Merges keyed coupon flows into one map from key to coupon list.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.coupon.Coupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CouponRepositoryWatchMatchingCouponsFlow(
    private val flows: Array<Flow<Pair<String, List<Coupon>>>>,
) : Flow<Map<String, List<Coupon>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<Coupon>>>) {
        // The map is emitted once every flow has emitted, then again on any change; for a repeated
        // key, the later flow's list wins.
        combine(*flows) { productEans -> productEans.toMap() }.collect(collector)
    }
}
