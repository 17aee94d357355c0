/*
 * Declares a syncable source of search data that looks up items by EAN, returns proposals for
 * given ids and refreshes tag data on a trigger.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.search.SearchData
import java.util.Optional

interface SearchDataRepository : SyncComponent {

    fun updateTagDataIfNeeded(trigger: Trigger)

    suspend fun findByEan(searchDataEan: String): Optional<SearchData>

    suspend fun getProductProposals(ids: Iterable<String>): List<SearchData>
}
