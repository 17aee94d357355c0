/*
 * Defines a per-Context JSON DataStore in remote_config.json for the cached remote config. It
 * starts as a never-written entry with no config, and a corrupt file is replaced with the same
 * empty entry.
 */
package de.ralmetra.app.core.remoteconfig.impl

import android.content.Context
import android.net.Uri
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import de.ralmetra.oak.serializers.AndroidUriSerializer
import de.ralmetra.toolbox.storage.datastore.serializationDataStore
import kotlin.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

internal val Context.store by serializationDataStore<StoredRemoteConfig>(
    fileName = "remote_config.json",
    corruptionHandler = ReplaceFileCorruptionHandler(
        ConfigCorruptionHandler()
    ),
    json = Json {
        // Extra fields in a stored file are skipped rather than failing the decode and triggering
        // the corruption handler.
        ignoreUnknownKeys = true
        explicitNulls = false
        serializersModule = SerializersModule { contextual(Uri::class, AndroidUriSerializer) }
    },
    defaultValue = { StoredRemoteConfig(Instant.DISTANT_PAST, null) }
)
