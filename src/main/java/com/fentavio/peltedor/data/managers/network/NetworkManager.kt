/*
 * Serves a NetworkRequest from its still-valid cache, or else queues a Volley JSON request, and
 * reports the outcome through two settable callbacks. Network replies and failures go to
 * ResponseHandler and RequestErrorHandler in a coroutine launched on the given dispatcher. A cache
 * hit instead calls successCallback at once, on the caller's thread. The callbacks must be set
 * before sendRequest is called to receive anything.
 */
package com.fentavio.peltedor.data.managers.network

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.fentavio.peltedor.data.managers.processing.InternalData
import com.fentavio.peltedor.log.PeltedorLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NetworkManager(context: Context, private val dispatcher: CoroutineDispatcher) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)
    /**
     * While a callback is null, the result or error meant for it is dropped without notice.
     */
    var errorCallback: ((String) -> Unit)? = null
    var successCallback: ((NetworkResult) -> Unit)? = null

    internal fun sendRequest(request: NetworkRequest) {
        val requestType = if (request is PeltedorDataRequest) "peltedor data" else "product fallback"
        PeltedorLogger.debug("Starting network request for $requestType...")
        // A non-null result skips the network entirely and becomes a Cache-sourced result below.
        val cacheData = request.getValidCache()

        if (cacheData == null) {
            PeltedorLogger.debug("Network cache is not valid, will send a network request...")
            val jsonRequest = JsonNetworkRequest(
                request = request,
                url = request.url,
                // Responses and errors are handled on the manager's dispatcher
                listener = { response ->
                    CoroutineScope(dispatcher).launch {
                        ResponseHandler(response, request, this@NetworkManager).handleResponse()
                    }
                },
                errorListener = { error ->
                    CoroutineScope(dispatcher).launch {
                        RequestErrorHandler(request, error, this@NetworkManager).handleError()
                    }
                },
            )
            // Each attempt times out after 10000 ms and is retried once. The backoff multiplier of
            // 1.0 keeps the retry at the same timeout.
            jsonRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    10000,
                    1,
                    1.0f
                )
            )
            jsonRequest.setShouldRetryConnectionErrors(true)
            jsonRequest.setShouldRetryServerErrors(true)
            // Volley's own response cache is off, so freshness is decided only by getValidCache
            // and the cacheEndTs that ResponseHandler writes.
            jsonRequest.setShouldCache(false)
            requestQueue.add(jsonRequest)
        } else {
            PeltedorLogger.debug("Network cache is still valid, will use local data")
            val result = InternalData(
                data = cacheData.data,
                source = DataSource.Cache,
                metaData = cacheData.metaData,
                hasWritten = cacheData.hasWritten
            )
            successCallback?.invoke(
                NetworkResult(
                    requestType = request.requestType,
                    result = result
                )
            )
        }
    }
}
