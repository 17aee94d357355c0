/*
 * Interceptor contract for editing headers by key, where setHeader computes each new value from
 * the old one.
 */
package de.ralmetra.app.web.interceptor

import okhttp3.Interceptor
import okhttp3.Response

interface RequestHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response

    fun setHeader(
        key: String,
        value: (old: String) -> String?,
    )

    fun removeHeader(key: String)
}
