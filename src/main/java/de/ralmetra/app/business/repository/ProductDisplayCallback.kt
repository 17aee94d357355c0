/*
 * Bridges the SDK's product display callback to a suspended coroutine. A failure resumes it with
 * the SDK's exception. A response that carries request errors resumes it with a
 * ConversationsException built from those errors. A clean response resumes it with the product
 * whose id matches. A continuation can be resumed only once, so each request needs its own
 * instance.
 */
package de.ralmetra.app.business.repository

import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.ConversationsResponse
import com.bazaarvoice.bvandroidsdk.Product
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProductDisplayCallback(
    private val continuation: Continuation<Product?>,
    private val productId: String
) : ConversationsDisplayCallback {

    /**
     * @see [ConversationsDisplayCallback.onFailure]
     */
    override fun onFailure(exception: ConversationsException) {
        continuation.resumeWithException(exception)
    }

    /**
     * @param response Product display page response
     * @see [ConversationsDisplayCallback.onSuccess]
     */
    override fun onSuccess(response: ConversationsResponse) {
        (response as ProductDisplayPageResponse).run {
            // A response can reach onSuccess and still carry request errors; these are thrown
            // instead of being returned as a product.
            if (hasErrors) {
                continuation.resumeWithException(
                    ConversationsException.withRequestErrors(getErrors())
                )
            } else {
                // Null when no result has the requested id, for example when the response lists
                // only other products.
                continuation.resume(
                    results.find { product -> product.id == productId }
                )
            }
        }
    }

}
