/*
 * Maps every coupon list the source emits into domain coupons via the repository's coupon factory,
 * sorts it by the fixed sorting, and emits it.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.business.util.sortCoupons
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponRepositoryWatchCouponsForListFlow(
    private val source: Flow<List<CouponWithProductEanMappings>>,
    private val repository: CouponRepository,
    private val sorting: CouponSorting,
) : Flow<List<Coupon>> {
    override suspend fun collect(collector: FlowCollector<List<Coupon>>) {
        // Each collect call starts its own collection of the source, and nothing is cached between
        // collectors.
        source.collect { coupons ->
            val result = coupons.map(repository.couponFactory::toCouponFromEntity)
                .sortCoupons(sorting)

            collector.emit(result)
        }
    }
}
