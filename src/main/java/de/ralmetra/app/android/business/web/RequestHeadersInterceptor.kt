package de.ralmetra.app.android.business.web

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * This interceptor adds headers to each request
 */
open class RequestHeadersInterceptor : Interceptor {

    /**
     * The HTTP headers that are added to each request.
     */
    val headers = LinkedHashMap<String, () -> String>()

    fun setHeader(key: String, value: String) {
        // The value is captured once. Putting a lambda into headers directly lets a value be
        // computed per request.
        headers[key] = { value }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = (chain as RealInterceptorChain).request().newBuilder()
        headers.forEach {
            // addHeader appends. Headers already on the request are kept, and map order is
            // preserved.
            requestBuilder.addHeader(it.key, it.value.invoke())
        }
        return chain.proceed(requestBuilder.build())
    }

}
