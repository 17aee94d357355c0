/*
 * Defines access to remote config: the current value both as a StateFlow and as a plain property,
 * a stream of updates, a suspending refresh that returns the new config, and a fire-and-forget
 * refresh.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.config.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RemoteConfigRepository {
    val state: StateFlow<RemoteConfig>
    val updates: Flow<RemoteConfig>
    val remoteConfig: RemoteConfig
    suspend fun refreshAndWait(): RemoteConfig
    /**
     * Non-suspending counterpart to refreshAndWait, callable outside a coroutine.
     */
    fun refresh()
}
