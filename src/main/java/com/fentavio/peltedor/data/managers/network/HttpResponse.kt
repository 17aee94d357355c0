package com.fentavio.peltedor.data.managers.network

/** HttpResponse
 * @param response String?
 * @param headers Map<String, String>?
 * @param statusCode Int
 * @param cacheControlMaxAge Long?
 */
internal data class HttpResponse(
    val response: String?,
    val headers: Map<String, String>?,
    val statusCode: Int,
    val cacheControlMaxAge: Long?
) {
    /**
     * Log text includes the full response body; the class prints as HTTPResponse and headers print
     * as header.
     */
    override fun toString(): String {
        return "HTTPResponse(" +
                "response=$response" +
                ", header=$headers" +
                ", status=$statusCode" +
                ", cacheControlMaxAge=$cacheControlMaxAge" +
                ")"
    }
}
