/*
 * Turns a successful HTTP response into InternalData and passes it to the manager's
 * successCallback. A 304 reuses the request's cached data, tagged as the ETag source, or reports
 * through errorCallback when no cached data exists. Any other status takes the body as new network
 * data.
 */
package com.fentavio.peltedor.data.managers.network

import com.fentavio.peltedor.data.managers.processing.InternalData
import com.fentavio.peltedor.data.managers.processing.InternalMetaData
import com.fentavio.peltedor.log.PeltedorLogger

internal class ResponseHandler(
    private val response: HttpResponse,
    private val request: NetworkRequest,
    private val manager: NetworkManager
) {

    fun handleResponse() {
        PeltedorLogger.debug("${response.statusCode}Network response is ready with code: ")

        // On a 304, hasWritten keeps the cached flag. For new network data it starts as false.
        var (resultString, rType, hasWritten) = if (response.statusCode == 304) {
            val cache = request.cache

            if (cache?.data == null) {
                manager.errorCallback?.invoke("API data load failed: Local cache not found: 304}")
                return
            } else {
                Triple(cache.data, DataSource.ETag, cache.hasWritten)
            }
        } else {
            Triple(response.response, DataSource.Network, false)
        }

        val etag: String? = response.headers?.get("Etag")

        // Defaults to three minutes of caching unless the response carries a Cache-Control max age
        val maxAge = response.cacheControlMaxAge ?: 180000L
        // A null body becomes an empty string, so the stored data is never null.
        resultString = resultString ?: ""

        // Example: with no max age and currentTimeMillis at 1,000,000, cacheEndTs is 1,180,000.
        val internalData = InternalData(
            data = resultString,
            source = rType,
            hasWritten = hasWritten,
            metaData = InternalMetaData(
                cacheEndTs = System.currentTimeMillis() + maxAge,
                eTag = etag,
                cacheHash = request.getLastModified()
            )
        )
        manager.successCallback?.invoke(NetworkResult(requestType = request.requestType, result = internalData))
    }
}
