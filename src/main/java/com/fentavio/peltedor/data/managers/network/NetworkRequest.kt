/*
 * Describes one request: its context, init object, URL, type and earlier cached data. Subclasses
 * override the hooks to supply a body, headers, a last-modified value and cache validity.
 */
package com.fentavio.peltedor.data.managers.network

import android.content.Context
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.data.managers.processing.InternalData
import com.fentavio.peltedor.data.managers.processing.RequestType

internal open class NetworkRequest(
    val context: Context,
    val peltedorInit: BaseInit,
    val url: String?,
    val requestType: RequestType,
    val cache: InternalData?
) {

    /**
     * The base versions of getBody and getHeaders throw, so a subclass must override both before
     * it is sent through JsonNetworkRequest.
     */
    open fun getBody(): Map<String, Any?> {
        throw NullPointerException()
    }

    /**
     * Null here leaves cacheHash null in ResponseHandler's metadata.
     */
    open fun getLastModified(): String? {
        return null
    }

    open fun getHeaders(): Map<String, String> {
        throw NullPointerException()
    }

    // Returns the cached data while it is still usable, otherwise null
    open fun getValidCache(): InternalData? = null
}
