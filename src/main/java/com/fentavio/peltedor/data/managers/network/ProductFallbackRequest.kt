/*
 * Builds the products API request for a list of product ids. The URL takes the instance id in
 * place of {token}, no cache is passed, and no extra headers are sent.
 */
package com.fentavio.peltedor.data.managers.network

import android.content.Context
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.data.managers.processing.RequestType
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Loads the product data of [productIds] from the products API, for stories whose products the
 * host did not supply.
 */
internal class ProductFallbackRequest(
    context: Context,
    peltedorInit: BaseInit,
    private val productIds: List<Any?>
) : NetworkRequest(
    context = context,
    peltedorInit = peltedorInit,
    url = peltedorInit.config.network.productUrl.replace("{token}", peltedorInit.peltedorId),
    requestType = RequestType.ProductFallbackUpdate,
    cache = null
) {
    /**
     * The JsonObject serves directly as the body map, since JsonObject implements Map<String,
     * JsonElement>.
     */
    override fun getBody(): Map<String, Any?> = buildJsonObject {
        put("locale", peltedorInit.config.locale)
        // Each id is sent as its string form; a null id becomes a JSON null entry.
        putJsonArray("product_ids") { productIds.forEach { add(JsonPrimitive(it?.toString())) } }
    }

    override fun getHeaders(): Map<String, String> = emptyMap()
}
