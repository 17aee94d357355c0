/*
 * Merges keyed outcome flows into one flow of maps, which is rebuilt whenever any source emits.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.search.WatchProducts.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedProductsFlow(
    private val flows: Array<Flow<Pair<String, Outcome>>>
) : Flow<Map<String, Outcome>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Outcome>>) {
        // No map is emitted until every source has emitted once, and a repeated key keeps the
        // later flow's outcome.
        return combine(
            flows = *flows, transform = { mapper ->
                mapper.toMap()
            }).collect(collector)
    }
}
