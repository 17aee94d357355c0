package de.ralmetra.app.core.remoteconfig

import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepository {

    val state: Flow<RemoteConfigState>

    /**
     * Suspends until a state is available and returns it, unlike refresh.
     */
    suspend fun fetchConfig(force: Boolean): RemoteConfigState

    fun getRemoteConfig(): RemoteConfig

    fun observeConfig(): Flow<RemoteConfig>

    fun refresh()
}
