/*
 * Races flows by turning each one into a channel and selecting on the first receive from any of
 * them.
 */
package de.ralmetra.android.toolbox.coroutines

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.select

// The flow that delivers first wins; all other flows are cancelled.
private fun <T> raceInternal(flows: List<Flow<T>>) = flow {
    coroutineScope {
        val channels = flows.map { produce(it) }
        // onReceiveCatching also fires when a channel closes, so a flow that ends empty or fails
        // can win.
        val (winner, result) = select<Pair<Int, ChannelResult<T>>> {
            channels.forEachIndexed { index, channel ->
                channel.onReceiveCatching { index to it }
            }
        }
        channels.forEachIndexed { index, channel ->
            if (index != winner) {
                channel.cancel()
            }
        }
        if (result.isSuccess) {
            emit(result.getOrThrow())
            // Passes on the winner's remaining elements until its channel closes.
            emitAll(channels[winner])
        } else {
            // A winner that closed without a cause has no exception here, so the race emits
            // nothing and completes.
            result.exceptionOrNull()?.let { throw it }
        }
    }
}
