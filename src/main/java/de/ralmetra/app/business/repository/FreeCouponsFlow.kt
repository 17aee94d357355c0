/*
 * Turns each coupon list from the source into at most one emitted Coupon. A coupon qualifies only
 * when its showFrom is later than the lookup timestamp kept in the key-value store, and that
 * timestamp is set to the current time after every list, even when nothing qualifies. The store is
 * therefore state shared across collections and across instances.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class FreeCouponsFlow(
    private val source: Flow<List<CouponWithProductEanMappings>>,
    private val keyValueStore: KeyValueStore,
    private val couponFactory: CouponFactory,
) : Flow<Coupon> {

    override suspend fun collect(collector: FlowCollector<Coupon>) {
        source.collect {
            // Before any timestamp is stored, DISTANT_PAST applies, so every coupon with a
            // showFrom qualifies on the first run.
            val lastLookupTime = keyValueStore
                .observe("free_coupon_look_up_timestamp", Instant.DISTANT_PAST)
                .first()

            // First coupon (by sort order) that is newer than the last lookup; the lookup time is updated either way.
            val freeCoupon: Coupon? = it
                .filter { it.coupon.showFrom != null && Instant.fromEpochMilliseconds(it.coupon.showFrom.time) > lastLookupTime }
                .sortedBy { it.coupon.priority }
                .firstOrNull()
                ?.let {
                    couponFactory.toCouponFromEntity(it)
                }

            keyValueStore.put("free_coupon_look_up_timestamp", Clock.System.now())

            freeCoupon?.let { collector.emit(it) }
        }
    }
}
