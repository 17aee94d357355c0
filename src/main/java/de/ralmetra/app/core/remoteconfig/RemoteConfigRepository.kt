/*
 * Contract for reading RemoteConfig as snapshot or Flow, and refreshing it, suspending or not.
 */
package de.ralmetra.app.core.remoteconfig

import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepository {

    val state: Flow<RemoteConfig>

    suspend fun refreshAndWait(force: Boolean): RemoteConfig

    fun getRemoteConfig(): RemoteConfig

    fun observeConfig(): Flow<RemoteConfig>

    fun refresh()
}
