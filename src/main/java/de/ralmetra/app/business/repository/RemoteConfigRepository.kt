package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.config.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RemoteConfigRepository {
    val state: StateFlow<RemoteConfig?>
    val updates: Flow<RemoteConfig?>
    val remoteConfig: RemoteConfig?
    suspend fun fetchRemoteConfig()
    /**
     * Non-suspending counterpart to fetchRemoteConfig, callable outside a coroutine.
     */
    fun refresh()
}
