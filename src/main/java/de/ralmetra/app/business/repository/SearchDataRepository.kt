package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.util.Trigger
import java.io.Serializable

/**
 * Sync component that also answers search queries and loads items by id.
 */
interface SearchDataRepository : SyncComponent {

    fun handleTrigger(trigger: Trigger)

    suspend fun findSearchData(query: String): Any?

    suspend fun loadItems(ids: Iterable<String>): Serializable
}
