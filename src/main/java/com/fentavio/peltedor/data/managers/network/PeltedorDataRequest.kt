package com.fentavio.peltedor.data.managers.network

import android.content.Context
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.data.managers.processing.InternalData
import com.fentavio.peltedor.data.managers.processing.RequestType
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Loads the story groups of the instance from the stories API. [cache] is the data loaded last
 * time: while it has not expired it is used without a request, and its ETag lets the server
 * answer 304.
 */
internal class PeltedorDataRequest(
    context: Context,
    peltedorInit: BaseInit,
    cache: InternalData?
) : NetworkRequest(
    context = context,
    peltedorInit = peltedorInit,
    url = peltedorInit.config.network.listUrl.replace("{token}", peltedorInit.peltedorId),
    requestType = RequestType.PeltedorData,
    cache = cache
) {
    override fun getBody(): Map<String, Any?> {
        val config = peltedorInit.config
        return buildJsonObject {
            put("platform", "android")
            put("framework", config.framework)
            put("test_mode", config.isTestMode)
            put("custom_parameter", config.customParameter)
            put("locale", config.locale)
            putJsonArray("labels") { config.labels?.forEach { add(JsonPrimitive(it)) } }
        }
    }

    override fun getHeaders(): Map<String, String> {
        // With an ETag the server answers 304 when nothing changed, and the cached body is used.
        val eTag = cache?.metaData?.eTag ?: return emptyMap()
        return mapOf("If-None-Match" to eTag)
    }

    override fun getLastModified(): String? = cache?.metaData?.cacheHash

    override fun getValidCache(): InternalData? {
        val cacheEndTs = cache?.metaData?.cacheEndTs ?: return null
        return cache.takeIf { System.currentTimeMillis() < cacheEndTs && it.data != null }
    }
}
