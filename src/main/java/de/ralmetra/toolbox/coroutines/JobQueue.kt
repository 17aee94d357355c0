package de.ralmetra.toolbox.coroutines

/**
 * A queue where jobs can be enqueued and processed independently to ensure that one job is completed before
 * the next is started.
 */
interface JobQueue {

	/**
	 * Add a suspend function (job) to the queue and wait until it is processed.
	 *
	 * @param block the suspend function to run
	 * @return the result of the job
	 */
	suspend fun <T> enqueue(block: suspend () -> T): T
}
