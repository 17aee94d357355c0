/*
 * Tags every timestamp from one source flow with a fixed banner id, producing the pairs that
 * TimestampMapFlow merges into its id-to-timestamp map.
 */
package de.ralmetra.app.business.repository

import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class TimestampByBannerFlow(
    private val timestampFlow: Flow<Instant>,
    private val bannerId: Long,
) : Flow<Pair<Long, Instant>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long, Instant>>) {
        timestampFlow.map { Pair(bannerId, it) }.collect(collector)
    }

}
