package de.ralmetra.app.android.ui.cart

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * A sealed interface representing errors that can occur during WebView operations.
 *
 * This interface is implemented by two main types:
 * - [HttpError]: Represents HTTP-related errors encountered during a request.
 * - [LoadingError]: Represents errors that occur while loading a web resource.
 */
sealed interface WebViewError {

    /**
     * The request that produced the error.
     */
    val request: WebResourceRequest

    /**
     * Represents an HTTP error encountered during a WebView request.
     *
     * @param request The request that resulted in the HTTP error.
     * @param isLikelyNavigationRequest Indicates if the request URL matches the last main-frame navigation.
     * @param errorResponse Information about the error response.
     */
    class HttpError(
        override val request: WebResourceRequest,
        val isLikelyNavigationRequest: Boolean,
        val errorResponse: WebResourceResponse
    ) : WebViewError {
        /**
         * Equality covers all three properties, and request and errorResponse are compared with
         * their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpError) return false

            if (request != other.request) return false
            if (isLikelyNavigationRequest != other.isLikelyNavigationRequest) return false
            if (errorResponse != other.errorResponse) return false

            return true
        }

        /**
         * Hashes are combined in the same order as equals, so equal errors hash equally. For
         * example, hashes 7, true (1231) and 5 give (7*31+1231)*31+5 = 44893.
         */
        override fun hashCode(): Int {
            var result = request.hashCode()
            result = 31 * result + isLikelyNavigationRequest.hashCode()
            result = 31 * result + errorResponse.hashCode()
            return result
        }

        /**
         * The response is shown as status code and MIME type only, without headers or body. The
         * request text comes from describeRequest.
         */
        override fun toString(): String {
            val requestDescription = describeRequest(request)
            val responseDescription =
                "WebResourceResponse(statusCode=${errorResponse.statusCode}, " +
                    "mimeType='${errorResponse.mimeType}')"
            return "HttpError(" +
                "request=$requestDescription, " +
                "isLikelyNavigationRequest=$isLikelyNavigationRequest, " +
                "errorResponse=$responseDescription" +
                ")"
        }
    }

    /**
     * Represents an error encountered while loading a WebView resource.
     *
     * @param request The request that resulted in the loading error.
     * @param isLikelyNavigationRequest Indicates if the request URL matches the last main-frame navigation.
     * @param error Information about the loading error.
     */
    class LoadingError(
        override val request: WebResourceRequest,
        val isLikelyNavigationRequest: Boolean,
        val error: WebResourceError
    ) : WebViewError {
        /**
         * Same scheme as HttpError, with error in place of errorResponse.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingError) return false

            if (request != other.request) return false
            if (isLikelyNavigationRequest != other.isLikelyNavigationRequest) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = request.hashCode()
            result = 31 * result + isLikelyNavigationRequest.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        /**
         * Only the error code is included. The description text of the WebResourceError is left
         * out.
         */
        override fun toString(): String {
            val requestDescription = describeRequest(request)
            val errorDescription =
                "WebResourceError(errorCode=${error.errorCode})"
            return "LoadingError(" +
                "request=$requestDescription, " +
                "isLikelyNavigationRequest=$isLikelyNavigationRequest, " +
                "error=$errorDescription" +
                ")"
        }
    }
}

/**
 * Short text of a request for the toString methods above: URL, method and whether it loads the
 * main frame; headers are left out.
 */
private fun describeRequest(request: WebResourceRequest): String =
    "WebResourceRequest(url=${request.url}, method=${request.method}, isForMainFrame=${request.isForMainFrame})"
