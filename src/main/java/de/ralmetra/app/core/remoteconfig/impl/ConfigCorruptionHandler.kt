package de.ralmetra.app.core.remoteconfig.impl

import androidx.datastore.core.CorruptionException
import kotlin.time.Instant

// Replaces a corrupted store with an empty cache that counts as never written.
internal class ConfigCorruptionHandler() : (CorruptionException) -> StoredRemoteConfig {
    /**
     * The exception is dropped, and the result equals the store default, so callers cannot tell
     * corruption from a first run.
     */
    override fun invoke(exception: CorruptionException): StoredRemoteConfig {
        return StoredRemoteConfig(
            lastWrite = Instant.DISTANT_PAST,
            cachedConfig = null,
        )
    }
}
