/*
 * Converts each emitted list of stored coupons with their EAN mappings into domain coupons through
 * the repository's coupon factory, and emits them sorted.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.util.sortCoupons
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponRepositoryWatchMatchingCouponsMapFlow(
    private val source: Flow<List<CouponWithProductEanMappings>>,
    private val repository: CouponRepository,
) : Flow<List<Coupon>> {
    override suspend fun collect(collector: FlowCollector<List<Coupon>>) {
        // Unlike the list flow, no sorting is set here: null is always passed to sortCoupons, so
        // the order is whatever it gives for no sorting.
        source.collect { coupons ->
            collector.emit(
                coupons.map(repository.couponFactory::toCouponFromEntity).sortCoupons(null)
            )
        }
    }
}
