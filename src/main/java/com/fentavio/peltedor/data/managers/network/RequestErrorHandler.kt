package com.fentavio.peltedor.data.managers.network

import com.android.volley.VolleyError

internal class RequestErrorHandler(
    private val request: NetworkRequest,
    private val error: VolleyError,
    private val manager: NetworkManager
) {
    fun handleError() {
        // Any request that is not a PeltedorDataRequest is labeled product fallback.
        val type = if (request is PeltedorDataRequest) "peltedor data" else "product fallback"
        // The status code prints as null when the error has no network response.
        val result = "API data load failed for $type: $error:${error.networkResponse?.statusCode}"
        manager.errorCallback?.invoke(result)
    }
}
