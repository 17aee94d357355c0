/*
 * Filters banners down to those that may be shown now, and counts a banner as shown once more when
 * it is closed. watchBanners re-evaluates whenever any of its three input flows emits. closeBanner
 * writes under the key built by shownCounterKey.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Singleton
class BannerRepository @Inject constructor(
    val contentRepository: ContentRepositoryImpl,
    val keyValueStore: KeyValueStore,
) {

    /**
     * Emits the banners that may be shown now: the next show timestamp has passed
     * and the banner has not yet reached its maximum show count.
     */
    fun watchBanners(
        banners: Flow<List<Banner>>,
        nextShowTimestamps: Flow<Map<Long, Instant>>,
        shownCounters: Flow<Map<Long, Int>>,
    ): Flow<List<Banner>> =
        combine(banners, nextShowTimestamps, shownCounters) { bannerList, timestamps, counters ->
            bannerList.filter { banner ->
                val nextShowTimestamp = timestamps[banner.bannerId] ?: Instant.DISTANT_PAST
                // Missing entries count as zero shows and a distant-past timestamp, so a banner
                // with no stored state passes both checks.
                val shownCount = counters[banner.bannerId] ?: 0
                // For example, with maxShowCount 3 a stored count of 3 hides the banner, while a
                // count of 2 keeps it.
                val maxShowCountReached = shownCount >= banner.maxShowCount
                // The clock is read only when one of the combined flows emits, so a timestamp that
                // passes later takes effect at the next emission.
                !maxShowCountReached && nextShowTimestamp <= Clock.System.now()
            }
        }

    suspend fun closeBanner(banner: Banner) {
        try {
            val key = shownCounterKey(banner.bannerId)
            // Reads the current count once, defaulting to 0, then stores it plus one; a count of 2
            // becomes 3.
            val shownCounter = keyValueStore.intFlow(0, key).first()
            keyValueStore.edit { bulk, _ ->
                bulk.putInt(key, shownCounter + 1)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other error is only
            // logged and the counter stays unchanged.
            if (e is CancellationException) throw e
            Timber.e(e, "Error while closing banner.")
        }
    }

    companion object {
        fun nextShowTimestampKey(bannerId: Long): String = "banner_next_show_timestamp_$bannerId"

        fun shownCounterKey(bannerId: Long): String = "banner_shown_counter_$bannerId"
    }
}
