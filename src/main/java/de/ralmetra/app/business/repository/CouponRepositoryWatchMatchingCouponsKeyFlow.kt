package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.coupon.Coupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Pairs every coupon list emitted by the source with the given key.
class CouponRepositoryWatchMatchingCouponsKeyFlow(
    private val source: CouponRepositoryWatchMatchingCouponsMapFlow,
    private val key: String,
) : Flow<Pair<String, List<Coupon>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, List<Coupon>>>) {
        // An empty coupon list is still emitted under the key, so the map holds an empty entry
        // rather than none.
        source.collect { coupons -> collector.emit(key to coupons) }
    }
}
