/*
 * Runs a fetch block and, when it succeeds, writes its result to a JSON file and returns Fresh.
 * When the block fails, it falls back to that file. It checks that the file exists, then compares
 * its modification age with maxAge. A file that is too old or has an unknown age is deleted and
 * reported as Outdated or Unusable; otherwise it is decoded and returned as Stale. File access
 * runs on the given dispatcher, while the block runs in the caller's context.
 */
package de.ralmetra.android.toolbox.serialization

import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult.Fresh
import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult.NoCache
import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult.Outdated
import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult.Stale
import de.ralmetra.android.toolbox.serialization.StaleIfErrorResult.Unusable
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import okio.FileSystem
import okio.Path
import okio.buffer

suspend fun <T> internalWithStaleIfError(
    serializer: KSerializer<T>,
    path: Path,
    maxAge: Duration,
    fileSystem: FileSystem,
    json: Json,
    clock: Clock.System,
    context: CoroutineDispatcher,
    block: suspend () -> T,
): StaleIfErrorResult<T> {
    // INFINITE skips the age check entirely, while zero or negative ages throw
    // IllegalArgumentException.
    require(maxAge == Duration.INFINITE || maxAge.isPositive()) {
        "maxAge must be INFINITE or positive, but was $maxAge"
    }
    val remoteError = try {
        // The result is persisted before Fresh is returned, and a failed write still yields Fresh.
        block().also { data ->
            withContext(context) {
                try {
                    fileSystem.sink(path).buffer().outputStream().use {
                        json.encodeToStream(serializer, data, it)
                    }
                } catch (_: Exception) {
                    // A failed write is ignored; reading the persisted data later handles failures.
                }
            }
        }.let { return Fresh(it) }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so that a cancelled caller never receives cached data as a
        // fallback.
        throw cancellation
    } catch (cause: Exception) {
        cause
    }

    return withContext(context) {
        if (!fileSystem.exists(path)) {
            return@withContext NoCache(
                "No content stored for ${path.name}.",
                remoteError,
            )
        }

        val now = clock.now()
        // The file system may not report a modification time, which leaves age null.
        val lastModified = fileSystem.metadata(path).lastModifiedAtMillis?.let {
            Instant.fromEpochMilliseconds(it)
        }

        val age = lastModified?.let { now - it }
        if (maxAge != Duration.INFINITE) {
            // Without a known age the limit cannot be checked, so the file is discarded.
            if (age == null) {
                try {
                    fileSystem.delete(path)
                } catch (_: Exception) {
                    // Failure to delete the unusable file is ignored.
                }
                return@withContext Unusable(
                    "Cannot validate freshness of ${path.name}, which would be required to validate " +
                        "max age of $maxAge.",
                    remoteError,
                    age,
                )
            }
            // With a maxAge of 1h, a file written 90 minutes ago is deleted and reported as
            // Outdated. An age exactly equal to maxAge is still accepted.
            if (age > maxAge) {
                try {
                    fileSystem.delete(path)
                } catch (_: Exception) {
                    // Failure to delete the outdated file is ignored.
                }
                return@withContext Outdated(
                    "Content in ${path.name} is too old, because it's older than $maxAge.",
                    remoteError,
                    age,
                )
            }
        }

        try {
            // The block failed, so fall back to the cached content.
            val localData = fileSystem.source(path).buffer().inputStream().use {
                json.decodeFromStream(serializer, it)
            }

            // An unknown age can only reach this point with an INFINITE maxAge, and it is reported
            // as INFINITE.
            Stale(localData, age ?: Duration.INFINITE)
        } catch (cause: Exception) {
            try {
                fileSystem.delete(path)
            } catch (_: Exception) {
                // Failure to delete the unreadable file is ignored.
            }
            Unusable(
                "Failed to read eligible content in ${path.name}",
                cause.apply {
                    // The block's failure is kept as a suppressed exception, so both causes stay
                    // visible.
                    addSuppressed(remoteError)
                },
                age,
            )
        }
    }
}
