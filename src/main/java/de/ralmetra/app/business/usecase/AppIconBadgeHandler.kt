/*
 * Keeps the app icon badge in step with coupons that arrived since the user last looked:
 * markAsSeen stores the current instant and clears the badge, and refreshBadgeCount reads that
 * instant back and sets the badge to the count the DAO reports for it.
 */
package de.ralmetra.app.business.usecase

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import de.ralmetra.app.android.models.coupon.CouponTypes
import de.ralmetra.app.android.ui.main.AppIconBadgeUpdaterImpl
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first

class AppIconBadgeHandler @Inject constructor(
    private val couponDao: CouponDao,
    private val kvs: KeyValueStore,
    private val badgeUpdater: AppIconBadgeUpdaterImpl,
) {
    suspend fun markAsSeen() {
        kvs.put(KEY_LAST_RESET_INSTANT, Clock.System.now())
        badgeUpdater.setBadgeCount(0)
    }

    suspend fun refreshBadgeCount() {
        // Until markAsSeen has stored an instant, DISTANT_PAST is read instead, so counting starts
        // from the earliest instant.
        val resetInstantFlow = kvs.observe(KEY_LAST_RESET_INSTANT, Instant.DISTANT_PAST)
        val lastResetMillis = resetInstantFlow.first().toEpochMilliseconds()
        val nowMillis = System.currentTimeMillis()

        val count = couponDao.countNewCoupons(lastResetMillis, CouponTypes.supportedTypes, nowMillis)
        badgeUpdater.setBadgeCount(count.toInt())
    }

    private companion object {
        const val KEY_LAST_RESET_INSTANT = "last_reset_time_millis"
    }
}
