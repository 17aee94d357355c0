/*
 * Defines a queue whose enqueue suspends the caller until the given job has run, then returns that
 * job's result.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

interface JobQueue {
    suspend fun <T> enqueue(job: suspend () -> T): T
}
