/*
 * Resumes a coroutine waiting on a reviews request. Failures and responses with request errors
 * resume it with a ConversationsException; otherwise it resumes with the full ReviewResponse.
 */
package de.ralmetra.app.business.repository

import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.ConversationsResponse
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReviewLoadCallback(
    private val continuation: Continuation<ReviewResponse>
) : ConversationsDisplayCallback {

    /**
     * @see [ConversationsDisplayCallback.onFailure]
     */
    override fun onFailure(exception: ConversationsException) {
        continuation.resumeWithException(exception)
    }

    /**
     * @see [ConversationsDisplayCallback.onSuccess]
     */
    override fun onSuccess(response: ConversationsResponse) {
        (response as ReviewResponse).run {
            // Errors inside a successful response become an exception, so callers see a single
            // failure path.
            if (hasErrors) {
                continuation.resumeWithException(
                    ConversationsException.withRequestErrors(getErrors())
                )
            } else {
                // The response itself is passed on: getReviewsPage returns it as is, while
                // findReview keeps only its results.
                continuation.resume(response)
            }
        }
    }
}
