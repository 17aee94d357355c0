/*
 * Records when a full sync run ended by writing a timestamp to the key-value store under one fixed
 * key, in a coroutine launched on the application-wide scope.
 */
package de.ralmetra.app.android.business.sync

import javax.inject.Inject
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.storage.kvs.put
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Instant
import timber.log.Timber

@Singleton
class SyncManagerMeta @Inject constructor(
    internal val kvs: KeyValueStore,
    @ApplicationScope private val scope: CoroutineScope,
) {

    fun markEndOfLastSync(now: Instant) {
        // Fire-and-forget: the write may finish after this returns, and a failing write is only
        // logged, never passed back to the caller.
        scope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e, "Failed to mark end of last sync.") }) {
            kvs.put(KVS_KEY_FULL_RUN_FINISHED_AT, now)
        }
    }

    companion object {
        private const val KVS_KEY_FULL_RUN_FINISHED_AT = "end_of_last_sync"
    }
}
