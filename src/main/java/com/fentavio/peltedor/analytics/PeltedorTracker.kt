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
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.log.PeltedorLogger
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add

/**
 * Sends the stories' analytics events to the tracking endpoint of the init [initProvider] gives.
 */
internal class PeltedorTracker(
    private val context: Context,
    private val initProvider: () -> BaseInit?
) {
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(context) }

    /**
     * The host view's hook for cart changes (the vertical feed sets it): the change, the callbacks
     * that take the host's answer (the updated cart, or the failure), the cart and the changed item.
     */
    internal var onProductEvent: ((PeltedorEvent, ((Any?) -> Unit)?, ((Any?) -> Unit)?, STRCart?, STRCartItem?) -> Unit)? = null

    /**
     * A cart change asked for by the user: [event] (ProductAdded, ProductUpdated or ProductRemoved)
     * is tracked with [data], then handed to [onProductEvent]; the host's answer reaches
     * [cartAddedCallback] or [cartAddFailedCallback].
     */
    fun track(
        event: AnalyticsEvent,
        storyGroup: PeltedorGroupItem?,
        storyGroupPos: StoryItem?,
        layerItem: LayerItem?,
        data: JsonObject?,
        cartAddedCallback: ((STRCart) -> Unit)?,
        cartAddFailedCallback: ((STRCartEventResult) -> Unit)?,
        cart: STRCart?,
        product: STRCartItem?
    ) {
        trackEvent(event, storyGroup, storyGroupPos, layerItem, customPayload = data, cart = cart)
        val productEvent = when (event) {
            AnalyticsEvent.ProductAdded -> PeltedorEvent.StoryProductAdded
            AnalyticsEvent.ProductRemoved -> PeltedorEvent.StoryProductRemoved
            else -> PeltedorEvent.StoryProductUpdated
        }
        onProductEvent?.invoke(
            productEvent,
            { updated -> (updated as? STRCart)?.let { cartAddedCallback?.invoke(it) } },
            { result -> (result as? STRCartEventResult)?.let { cartAddFailedCallback?.invoke(it) } },
            cart,
            product
        )
    }

    /** The host's answer to a cart change: [event] is tracked with the item and its quantity. */
    fun track(
        event: AnalyticsEvent,
        item: STRCartItem,
        position: Int,
        groupItem: PeltedorGroupItem?,
        storyItem: StoryItem?,
        layerItem: LayerItem?,
        cart: STRCart?
    ) {
        trackEvent(event, groupItem, storyItem, layerItem, customPayload = buildJsonObject {
            putJsonArray("products") {
                add(buildJsonObject {
                    put("id", item.item.productId)
                    put("quantity", position)
                })
            }
        }, cart = cart)
    }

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
