/*
 * Supplies the default JobQueue, which runs enqueued jobs one at a time.
 */
package de.ralmetra.toolbox.coroutines

fun createJobQueue(): JobQueue = MutexJobQueue()
