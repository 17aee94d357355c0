package com.fentavio.peltedor.analytics

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.log.PeltedorLogger
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the stories' analytics events to the tracking endpoint of the init [initProvider] gives.
 */
internal class PeltedorTracker(
    private val context: Context,
    private val initProvider: () -> BaseInit?
) {
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(context) }

    /**
     * Posts [analyticsEvent] with the ids of the group, story, layer and component it concerns;
     * [customPayload] is sent under "payload". Without an init (or with an empty id) nothing is
     * sent. [skipAnalyticsEvent] gets the body that was sent.
     */
    fun trackEvent(
        analyticsEvent: AnalyticsEvent,
        peltedorGroupItem: PeltedorGroupItem?,
        peltedorLayerItem: StoryItem?,
        layerItem: LayerItem? = null,
        storyComponent: StoryComponent? = null,
        skipAnalyticsEvent: ((Any?) -> Unit)? = null,
        customPayload: JsonObject? = null,
        cart: STRCart? = null
    ) {
        val init = initProvider() ?: return
        if (init.peltedorId.isEmpty()) return
        val body = buildJsonObject {
            put("event_type", analyticsEvent.name)
            put("platform", "android")
            put("story_group_id", peltedorGroupItem?.id)
            put("story_id", peltedorLayerItem?.id)
            put("layer_id", layerItem?.id)
            put("component_id", storyComponent?.id)
            put("timestamp", System.currentTimeMillis())
            cart?.let {
                put("cart_total", it.totalPrice)
                put("cart_currency", it.currency)
                put("cart_item_count", it.items.size)
            }
            customPayload?.let { put("payload", it) }
        }
        val url = init.config.network.analyticUrl.replace("{token}", init.peltedorId)
        val request = object : StringRequest(Method.POST, url, {}, { error ->
            PeltedorLogger.error("Failed to send ${analyticsEvent.name}: ${error.message}")
        }) {
            override fun getBody(): ByteArray = body.toString().toByteArray(Charsets.UTF_8)

            override fun getBodyContentType(): String = "application/json"
        }
        request.setShouldCache(false)
        requestQueue.add(request)
        skipAnalyticsEvent?.invoke(body)
    }
}
