/*
 * Checks that a queue from createJobQueue runs jobs one at a time. While the first job waits on a
 * gate, the second job has not run and isBusy is true. Once the gate opens, both jobs finish in
 * order and isBusy turns false.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KotlinxMutexJobQueueTest {

    @Test
    fun queuedJobWaitsAndKeepsQueueBusy() = runBlocking {
        val queue = createJobQueue() as MutexJobQueue
        val gate = CompletableDeferred<Unit>()
        val log = mutableListOf<Int>()
        val first = async { queue.enqueue { gate.await(); log += 1 } }
        // Yielding lets the first async block start on runBlocking's single thread before the
        // second job is enqueued.
        yield()
        val second = async { queue.enqueue { log += 2 } }
        yield()
        assertEquals(emptyList<Int>(), log)
        assertTrue(queue.isBusy.value)
        gate.complete(Unit)
        first.await(); second.await()
        assertEquals(listOf(1, 2), log)
        assertFalse(queue.isBusy.value)
    }
}
