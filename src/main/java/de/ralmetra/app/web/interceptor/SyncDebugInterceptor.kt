/*
 * Adds to each request a header with the whole seconds since the last sync ended, read from the
 * sync manager's key-value store. It also sets X-Triggered-By to UNDEFINED when that header is
 * missing or empty. The stored instant is read by blocking on the first value the store emits.
 */
package de.ralmetra.app.web.interceptor

import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.app.android.business.sync.SyncManagerMeta
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject
import kotlin.time.Instant
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

private const val X_SINCE_LAST_SYNC: String = "X-Seconds-Since-Last-Sync-Completed"

/**
 * Reports the delta between end of last sync and now as a header, for debugging sync performance.
 */
@Singleton
class SyncDebugInterceptor
    @Inject
    constructor(
        private val syncManager: SyncManagerMeta,
        private val clock: TimeProvider,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val now = clock.now()
            // Blocks the calling thread until the flow emits its first value. A null result is
            // treated as no recorded sync end.
            val endOfLastSync = runBlocking { syncManager.kvs.observe<Instant>("end_of_last_sync").first() }
            // For example, a sync ending at 10:00:00 with now at 10:01:30.7 gives 90. With no
            // recorded end the value is -1.
            val secondsSinceLastSync =
                if (endOfLastSync == null) {
                    "-1"
                } else {
                    (now - endOfLastSync).inWholeSeconds.toString()
                }

            var enrichedRequest = chain.request()
            val triggeredBy = enrichedRequest.header("X-Triggered-By")
            if (triggeredBy.isNullOrEmpty()) {
                enrichedRequest =
                    enrichedRequest.newBuilder()
                        .header("X-Triggered-By", "UNDEFINED")
                        .header(X_SINCE_LAST_SYNC, secondsSinceLastSync)
                        .build()
            } else {
                enrichedRequest =
                    enrichedRequest.newBuilder()
                        .header(X_SINCE_LAST_SYNC, secondsSinceLastSync)
                        .build()
            }
            return chain.proceed(enrichedRequest)
        }
    }
