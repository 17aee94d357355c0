/*
 * Tags every counter value from one source flow with a fixed banner id, producing the pairs that
 * ShownCounterMapFlow merges into its map.
 */
package de.ralmetra.app.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ShownCounterByBannerFlow(private val counterFlow: Flow<Int>, private val bannerId: Long) : Flow<Pair<Long, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long, Int>>) {
        counterFlow.map { Pair(bannerId, it) }.collect(collector)
    }
}
