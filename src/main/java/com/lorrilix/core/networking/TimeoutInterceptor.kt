/*
 * Lets a single request set its own connect, read and write timeouts in seconds through an
 * X-Timeout header, which is removed before the request is sent.
 */
package com.lorrilix.core.networking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val timeoutHeaderValue = originalRequest.header("X-Timeout")
        // A missing header gives 0 and keeps the client's defaults, and toInt throws on a
        // non-numeric value; for example, "30" sets all three timeouts to 30 seconds.
        val timeout = timeoutHeaderValue?.toInt() ?: 0
        return if (timeout > 0) {
            val newChain = chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                .withReadTimeout(timeout, TimeUnit.SECONDS)
                .withWriteTimeout(timeout, TimeUnit.SECONDS)

            // Removed so that the server never sees the control header.
            val newRequest = originalRequest.newBuilder()
                .apply { removeHeader("X-Timeout") }
                .build()

            newChain.proceed(newRequest)

        } else {
            chain.proceed(originalRequest)
        }
    }
}
