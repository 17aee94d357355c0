/*
 * Folds id-and-count pairs into the given LinkedHashMap, where a later pair replaces an id's
 * earlier count, and emits the map after each update.
 */
package de.ralmetra.app.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ShownCounterMapFlow(private val shownCounterAndIdFlow: Flow<Pair<Long, Int>>, private val map: LinkedHashMap<Long, Int>) : Flow<Map<Long, Int>>{
    override suspend fun collect(collector: FlowCollector<Map<Long, Int>>) {
        shownCounterAndIdFlow.map {
            map[it.first] = it.second
            // The same map instance is emitted each time, so it holds every id seen so far.
            map
        }.collect(collector)
    }

}
