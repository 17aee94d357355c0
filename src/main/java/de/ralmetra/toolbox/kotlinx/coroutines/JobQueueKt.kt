/*
 * Returns a new mutex-backed queue on each call, so separately created queues share no lock.
 */
package de.ralmetra.toolbox.kotlinx.coroutines

fun createJobQueue(): JobQueue = MutexJobQueue()
