/*
 * Wraps a NetworkRequest as a Volley request: the body and headers come from the wrapped request,
 * and BaseRequest receives the URL and listeners.
 */
package com.fentavio.peltedor.data.managers.network

import com.android.volley.Response

internal class JsonNetworkRequest(
    private val request: NetworkRequest,
    url: String?,
    listener: Response.Listener<HttpResponse>,
    errorListener: Response.ErrorListener
) : BaseRequest(url = url, listener = listener, errorListener = errorListener) {

    /**
     * The body map is turned into text with its toString and sent as UTF-8 bytes.
     */
    override fun getBody(): ByteArray {
        return request.getBody().toString().toByteArray(Charsets.UTF_8)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val header = mutableMapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )

        // Request headers are added after the JSON defaults, so a request can replace Content-Type
        // or Accept.
        header.putAll(request.getHeaders())

        return header
    }
}
