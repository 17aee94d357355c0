/*
 * Loads the homepage through a file cache named fetchHomepage.json in the app cache directory,
 * running the timed network fetch inside internalWithStaleIfError and wrapping the outcome in a
 * Result. A shared BooleanRef carries the personalised-content staleness out of the fetch block,
 * so it can be combined with the cache helper's own stale flag.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult
import de.ralmetra.android.toolbox.serialization.defaultJson
import de.ralmetra.android.toolbox.serialization.internalWithStaleIfError
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import timber.log.Timber

internal class HomepageFetchLambda(
    private val repository: PagesRepositoryImpl,
) {
    /**
     * refresh appears only in the log line. Any exception other than cancellation is returned as
     * Result.failure instead of being thrown.
     */
    suspend fun fetch(refresh: Int, useRetailMedia: Boolean):
            Result<PagesRepositoryImpl.CachedData<PageDescriptor>> {
        Timber.d(
            "Trying to fetch homepage (trigger count: %d, useRetailMedia: %s).",
            refresh, useRetailMedia
        )

        return try {
            // Starts false and becomes true only if the fetch block runs and finds stale
            // personalised content.
            val staleRef = Ref.BooleanRef()

            val result = File(repository.context.cacheDir, "fetchHomepage.json")
                .toOkioPath()
                .run {
                    internalWithStaleIfError(
                        serializer = PageDescriptor.serializer(),
                        path = this,
                        maxAge = PagesRepositoryImpl.cacheMaxAge,
                        fileSystem = FileSystem.SYSTEM,
                        json = defaultJson,
                        clock = Clock.System,
                        context = repository.ioDispatcher,
                    ) {
                        HomepageTimeoutBlock(
                            repository,
                            useRetailMedia,
                            staleRef
                        ).fetch()
                    }
                }.also {
                    repository.reportStaleness(it)
                }.get()

            Result.success(
                PagesRepositoryImpl.CachedData(
                    value = result.value,
                    isStale = result is StaleIfErrorResult.Stale || staleRef.element,
                )
            )
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // fetch.
            throw ce
        } catch (e: Exception) {
            Timber.e(e, "Error fetching homepage.")
            Result.failure(e)
        }
    }
}
