/*
 * Runs enqueued jobs one at a time under a single Mutex and returns each job's result to its
 * caller. Each call tags itself with a random UUID in a set guarded by synchronized. As a result,
 * isBusy turns true on entry and turns false only when the last waiting or running job leaves.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexJobQueue : JobQueue {
    private val mutex = Mutex()
    private val _isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // true while at least one job is waiting or running
    val isBusy: StateFlow<Boolean> = _isBusy
    private val activeJobIds = mutableSetOf<UUID>()

    override suspend fun <T> enqueue(job: suspend () -> T): T {
        val jobId = UUID.randomUUID()
        synchronized(activeJobIds) {
            activeJobIds.add(jobId)
            _isBusy.value = true
        }
        return try {
            mutex.withLock { job() }
        } finally {
            synchronized(activeJobIds) {
                activeJobIds.remove(jobId)
                _isBusy.value = activeJobIds.isNotEmpty()
            }
        }
    }
}
