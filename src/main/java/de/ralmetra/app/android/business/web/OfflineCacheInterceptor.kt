package de.ralmetra.app.android.business.web

import de.ralmetra.app.android.ui.system.World

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * This interceptor sets the Cache-Control header of GET requests for offline caching.
 */
class OfflineCacheInterceptor(private val world: World) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()

        // Only GET requests are cached, so other methods pass unchanged.
        if (request.method == "GET") {
            // A Cache-Control header set by the caller always wins.
            if (request.headers.names().contains("Cache-Control").not()) { // Only set the Cache-Control header if it is not already present
                if (world.connection.isInternetAvailable) {
                    request = request
                        .newBuilder()
                        .header("Cache-Control", Headers.REFRESH)
                        .build()
                } else {
                    // Offline, OkHttp serves the cache without any network access and accepts
                    // entries up to 604800 s (7 days) stale. With no cache entry it answers 504.
                    request = request
                        .newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=604800") // 7 days
                        .build()
                }
            }
        }
        return realChain.proceed(request)
    }

}
