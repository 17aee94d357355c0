/*
 * Streams the ad id state: exposable with its id, hidden, or still pending.
 */
package de.ralmetra.app.core.adId

import kotlinx.coroutines.flow.Flow

interface GoogleAdId {

    fun observeInfo(): Flow<Info>

    sealed interface Info {
        data class Exposable(val id: String) : Info
        data object Hidden : Info
        data object Pending : Info
    }
}
