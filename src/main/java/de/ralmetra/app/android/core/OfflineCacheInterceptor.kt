/*
 * Adds a Cache-Control header to GET requests that have none, choosing by connectivity, then
 * passes the request down the OkHttp chain.
 */
package de.ralmetra.app.android.core

import android.content.Context
import de.ralmetra.app.android.tool.NetworkStatus
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "GET" && !request.headers.names().contains("Cache-Control")) {
            request = if (NetworkStatus.isConnected(context)) {
                request.newBuilder()
                    .header("Cache-Control", "public, max-age=5")
                    .build()
            } else {
                // Offline, only-if-cached accepts only a stored response, at most 604800 seconds
                // (seven days) stale.
                request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
