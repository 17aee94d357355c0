/*
 * Checks that MutexJobQueue runs enqueued jobs one at a time in order, reports this through
 * isRunning, and accepts new jobs again after one fails.
 */
package de.ralmetra.toolbox.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MutexJobQueueTest {

    @Test
    fun jobsRunOneAfterAnotherInOrder() = runBlocking {
        val queue = MutexJobQueue()
        val log = mutableListOf<String>()
        val gate = CompletableDeferred<Unit>()
        val first = async { queue.enqueue { log += "1 start"; gate.await(); log += "1 end"; 1 } }
        // runBlocking keeps everything on one thread, so yield lets the first job start and
        // suspend on the gate before the second is queued.
        yield()
        val second = async { queue.enqueue { log += "2"; 2 } }
        yield()
        // The queue reports running while the first job is held at the gate.
        assertTrue(queue.isRunning.value)
        gate.complete(Unit)
        // Once the gate opens, the first job ends before the second starts, as the log order
        // shows.
        assertEquals(listOf(1, 2), listOf(first.await(), second.await()))
        assertEquals(listOf("1 start", "1 end", "2"), log)
        assertFalse(queue.isRunning.value)
    }

    @Test
    fun failedJobReleasesQueue() = runBlocking {
        val queue = createJobQueue() as MutexJobQueue
        // The error reaches the caller of enqueue; runCatching swallows it so the test can check
        // that the queue stopped running and still takes the next job.
        runCatching { queue.enqueue { error("boom") } }
        assertFalse(queue.isRunning.value)
        assertEquals("ok", queue.enqueue { "ok" })
    }
}
