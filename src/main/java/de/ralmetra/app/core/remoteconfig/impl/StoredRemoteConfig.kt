/*
 * Persisted cache record: the last write time plus the config, null when nothing is cached.
 */
package de.ralmetra.app.core.remoteconfig.impl

import de.ralmetra.app.core.remoteconfig.RemoteConfig
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class StoredRemoteConfig(
    val lastWrite: Instant,
    val cachedConfig: RemoteConfig?
)
