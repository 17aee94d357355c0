/*
 * Re-emits each upstream list of coupon mappings with redeemed coupons and coupons whose showTo is
 * missing or past removed, keeping their order and emitting even empty lists.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import java.util.Date
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters coupons to only include active ones (not redeemed, not expired).
 */
internal class FilteredCouponMappingsFlow(
    private val upstream: Flow<List<CouponWithProductEanMappings>>,
    private val repository: CouponRepository
) : Flow<List<CouponWithProductEanMappings>> {

    @OptIn(ExperimentalTime::class)
    override suspend fun collect(collector: FlowCollector<List<CouponWithProductEanMappings>>) {
        upstream.collect { mappings ->
            val activeMappings = mappings.filter { mapping ->
                val coupon = mapping.coupon

                // Filter out redeemed coupons
                if (coupon.isRedeemed) return@filter false

                // Filter out expired coupons
                val now =
                    Date(kotlin.time.Clock.System.now().toEpochMilliseconds())
                // showTo?.before(now) is null when showTo is null, and null != false holds, so a
                // coupon with no showTo is dropped too; a showTo exactly equal to now passes.
                if (coupon.showTo?.before(now) != false) return@filter false

                true
            }

            collector.emit(activeMappings)
        }
    }
}
