/*
 * Wraps awaiting a deferred newsletter state into a result value, either the state as Ok or the
 * thrown exception as Failure, so callers can branch on the outcome instead of catching.
 */
package de.ralmetra.app.android.ui.newsletter

import de.ralmetra.app.android.models.newsletter.NewsletterState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

sealed interface GetStateResult {
    data class Ok(
        val state: NewsletterState,
    ) : GetStateResult

    data class Failure(
        val reason: Exception,
    ) : GetStateResult

    companion object {
        @Suppress("TooGenericExceptionCaught")
        suspend fun from(deferred: Deferred<NewsletterState>): GetStateResult {
            return try {
                Ok(deferred.await())
            } catch (exception: Exception) {
                // Cancellation is rethrown rather than wrapped, so the awaiting coroutine still
                // stops when it is cancelled.
                if (exception is CancellationException) {
                    throw exception
                } else {
                    Failure(exception)
                }
            }
        }
    }
}
