package de.ralmetra.app.core.remoteconfig.impl

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.toolbox.storage.datastore.serializationDataStore
import kotlin.time.Instant

/**
 * The default and the corruption fallback are the same, so a new file and a broken file both look
 * never written.
 */
internal val Context.store by serializationDataStore<StoredRemoteConfig>(
    fileName = "remote_config.json",
    corruptionHandler = ReplaceFileCorruptionHandler(
        ConfigCorruptionHandler()
    ),
    defaultValue = { StoredRemoteConfig(Instant.DISTANT_PAST, null) }
)
