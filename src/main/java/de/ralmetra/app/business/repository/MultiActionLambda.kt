/*
 * Records one banner display inside a key-value bulk write. It bumps the show count and stores the
 * next allowed show instant. That instant is the current clock time plus the banner's frequency in
 * its time unit.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import java.util.Calendar
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

// Stores the increased show count of a banner and the earliest time it may be shown again.
@OptIn(ExperimentalTime::class)
class MultiActionLambda(
    private val showCountKey: String,
    private val showCount: Int,
    private val banner: Banner,
    bannerRepository: BannerRepository
) : Function2<KeyValueStore.Bulk, Set<String>, Unit> {

    override fun invoke(
        bulk: KeyValueStore.Bulk,
        acknowledgedBannerIds: Set<String>
    ) {
        // Writes one more than the count given to the constructor, so a showCount of 3 stores 4.
        bulk.putInt(showCountKey, showCount + 1)

        val nextShowTimestampKey = BannerRepository.nextShowTimestampKey(banner.bannerId)
        val currentTimestamp = Clock.System.now().toEpochMilliseconds()
        val frequency = banner.frequency
        val timeUnit = banner.frequencyUnit
        // Starts from now and adds the frequency in the banner's unit: DAY with 3 moves three
        // calendar days ahead and WEEK with 2 adds 14 days. Any other unit leaves the time at now,
        // so the banner may show again at once.
        val nextTimeInMillis = Calendar.getInstance().apply {
            timeInMillis = currentTimestamp
            when (timeUnit) {
                Content.TimeUnit.SECOND -> add(Calendar.SECOND, frequency)
                Content.TimeUnit.HOUR -> add(Calendar.HOUR, frequency)
                Content.TimeUnit.DAY -> add(Calendar.DAY_OF_MONTH, frequency)
                Content.TimeUnit.WEEK -> add(Calendar.DAY_OF_MONTH, 7 * frequency)
                Content.TimeUnit.MONTH -> add(Calendar.MONTH, frequency)
                else -> {}
            }
        }.timeInMillis
        bulk.putInstant(nextShowTimestampKey, Instant.fromEpochMilliseconds(nextTimeInMillis))
    }
}
