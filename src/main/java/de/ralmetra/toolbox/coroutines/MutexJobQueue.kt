/*
 * Runs suspend jobs one at a time under a coroutine mutex and publishes whether any job is waiting
 * or running. Each call registers a unique id before taking the lock and removes it in finally,
 * even when the job throws or is cancelled.
 */
package de.ralmetra.toolbox.coroutines

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutexJobQueue : JobQueue {

	private val mutex = Mutex()

	private val runningState = MutableStateFlow(false)

	/** `true` while at least one job is waiting or running. */
	val isRunning: StateFlow<Boolean> = runningState

	private val pendingJobs = mutableSetOf<UUID>()

	override suspend fun <T> enqueue(block: suspend () -> T): T {
		val jobId = UUID.randomUUID()
		synchronized(pendingJobs) {
			pendingJobs.add(jobId)
			runningState.value = true
		}
		try {
			return mutex.withLock {
				block()
			}
		} finally {
			synchronized(pendingJobs) {
				pendingJobs.remove(jobId)
				// The flag drops to false only when no other caller is still registered, so
				// overlapping calls keep it true.
				runningState.value = pendingJobs.isNotEmpty()
			}
		}
	}
}
