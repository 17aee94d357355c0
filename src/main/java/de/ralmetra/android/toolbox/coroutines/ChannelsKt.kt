/*
 * Turns a flow into a channel fed by a producer coroutine in the receiver scope.
 */
package de.ralmetra.android.toolbox.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> CoroutineScope.produce(flow: Flow<T>): ReceiveChannel<T> = produce {
    // With produce's default rendezvous channel, send suspends until the consumer receives.
    flow.collect { value ->
        send(value)
        // Gives the consumer a chance to run after every element.
        yield()
    }
}
