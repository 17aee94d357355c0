/*
 * Describes an order's JSON body for kotlinx.serialization, mapping each property to a snake_case
 * key. An order holds its key, placement time and item list, plus optional catalog, store, shopper
 * and session keys.
 */
package de.ralmetra.tracking.retailmedia.web.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * The order key, time and items must be present when decoding. Each optional key falls back to
 * null when its field is absent.
 */
@Serializable
internal data class OrderBodyDto(
    @SerialName("order_key") val orderKey: String,
    @SerialName("ordered_at") val orderedAt: Instant,
    @SerialName("catalog_key") val catalogKey: String? = null,
    @SerialName("store_key") val storeKey: String? = null,
    @SerialName("shopper_key") val shopperKey: String? = null,
    @SerialName("session_key") val sessionKey: String? = null,
    @SerialName("order_items") val orderItems: List<OrderItem>,
) {
    // Orders built in the app always use the German catalog and no store.
    constructor(
        orderKey: String,
        orderedAt: Instant,
        shopperKey: String?,
        sessionKey: String?,
        orderItems: List<OrderItem>,
    ) : this(orderKey, orderedAt, "ralmetra-de", null, shopperKey, sessionKey, orderItems)

    /**
     * Both totals are in cents. The paid total and quantity are required; the ad id and base price
     * total may be omitted.
     */
    @Serializable
    internal data class OrderItem(
        @SerialName("sku") val sku: String,
        @SerialName("ad_id") val adId: String? = null,
        @SerialName("base_price_total_cents") val basePriceTotalCents: Int? = null,
        @SerialName("paid_price_total_cents") val paidPriceTotalCents: Int,
        @SerialName("quantity") val quantity: Int,
    )
}
