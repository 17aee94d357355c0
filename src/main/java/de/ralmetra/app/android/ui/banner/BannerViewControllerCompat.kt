/*
 * Each helper wraps a suspending KeyValueStore call in runBlocking, so the calling thread waits
 * until the store answers. Reads take only the first value the flow emits.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.ExperimentalTime

/** Blocking access to the banner display state for callers outside of coroutines. */
@OptIn(ExperimentalTime::class)
object BannerViewControllerCompat {

    fun getNextShowTimestamp(store: KeyValueStore, key: String): Long = runBlocking {
        // A missing timestamp becomes 0L.
        store.instantFlow(key).first()?.toEpochMilliseconds() ?: 0L
    }

    fun getShowCounter(store: KeyValueStore, key: String): Int = runBlocking {
        store.intFlow(0, key).first()
    }

    fun set(
        kvs: KeyValueStore,
        showCounterKey: String,
        counter: Int,
        timestampKey: String,
        timestamp: Long
    ) {
        runBlocking {
            // The counter and the timestamp are written together through a single edit call, each
            // under its own key.
            kvs.edit(BannerTimestampSaver(counter, timestamp, showCounterKey, timestampKey))
        }
    }
}
