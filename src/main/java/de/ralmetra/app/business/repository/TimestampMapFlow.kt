/*
 * Folds id-and-timestamp pairs into the given LinkedHashMap, overwriting an id's earlier
 * timestamp, and emits the map after each pair.
 */
package de.ralmetra.app.business.repository

import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class TimestampMapFlow(private val timestampAndIdFlow: Flow<Pair<Long, Instant>>, private val map: LinkedHashMap<Long, Instant>) : Flow<Map<Long, Instant>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, Instant>>) {
        timestampAndIdFlow.map {
            map[it.first] = it.second
            // The emitted value is this same mutable instance, so it keeps entries from all
            // earlier pairs.
            map
        }.collect(collector)
    }
}
