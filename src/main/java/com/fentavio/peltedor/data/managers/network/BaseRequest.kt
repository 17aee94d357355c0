package com.fentavio.peltedor.data.managers.network

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * Volley request that hands the whole response (body, headers, status and Cache-Control max age)
 * on as an [HttpResponse].
 */
internal abstract class BaseRequest(
    url: String?,
    private val listener: Response.Listener<HttpResponse>,
    errorListener: Response.ErrorListener
) : Request<HttpResponse>(Method.POST, url, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<HttpResponse> {
        val body = String(response.data ?: ByteArray(0), charset(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        val httpResponse = HttpResponse(
            response = body,
            headers = response.headers,
            statusCode = response.statusCode,
            cacheControlMaxAge = maxAgeMillis(response.headers?.entries?.firstOrNull { it.key.equals("Cache-Control", true) }?.value)
        )
        return Response.success(httpResponse, null)
    }

    override fun deliverResponse(response: HttpResponse) {
        listener.onResponse(response)
    }

    /** The max-age directive of a Cache-Control header in milliseconds, or null without one. */
    private fun maxAgeMillis(cacheControl: String?): Long? =
        cacheControl?.split(',')
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("max-age=") }
            ?.substringAfter('=')
            ?.toLongOrNull()
            ?.times(1000L)
}
