package de.ralmetra.app.business.repository

import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms coupon mappings into sorted Coupon list.
 *
 * Pipeline:
 * 1. Transform DB entities to domain Coupons
 * 2. Sort by position from the positions map
 */
internal class CouponsByPositionFlow(
    private val upstream: Flow<List<CouponWithProductEanMappings>>,
    private val repository: CouponRepository,
    private val positions: LinkedHashMap<CouponId, Int>
) : Flow<List<de.ralmetra.app.android.models.coupon.Coupon>> {

    override suspend fun collect(collector: FlowCollector<List<de.ralmetra.app.android.models.coupon.Coupon>>) {
        // sortedBy is stable, so coupons with equal or unknown positions keep their upstream
        // order. With positions {a=0, b=1}, [x, b, a] becomes [a, b, x].
        upstream.collect { mappings ->
            val coupons = mappings
                .map { entity ->
                    repository.couponFactory.toCouponFromEntity(entity)
                }
                .sortedBy { coupon -> positionOf(coupon.id) }

            // Each upstream list produces exactly one sorted emission.
            collector.emit(coupons)
        }
    }

    /**
     * Get position of a coupon from the positions map.
     * Returns Int.MAX_VALUE for unknown coupons (sort them to end).
     */
    private fun positionOf(id: String): Int {
        // Int.MAX_VALUE puts coupons missing from positions after every known one.
        return positions[CouponId(id)] ?: Int.MAX_VALUE
    }
}
