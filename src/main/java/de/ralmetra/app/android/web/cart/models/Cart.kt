/*
 * Holds a shopping cart read from JSON with Gson, each property bound by @SerializedName to its
 * key, keeping entries, promotions, vouchers, price figures and messages as nested model objects.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor
 * for Gson to use. Any key missing from the JSON leaves that property null, and callers must check
 * each value before use.
 */
data class Cart(
    @SerializedName("id") val id: String? = null,
    @SerializedName("cartEntries") val cartEntries: List<CartEntry>? = null,
    @SerializedName("orderPromotions") val orderPromotions: List<PromotionEntry>? = null,
    @SerializedName("productPromotions") val productPromotions: List<PromotionEntry>? = null,
    @SerializedName("orderVouchers") val orderVouchers: List<Voucher>? = null,
    @SerializedName("cartSummary") val cartSummary: CartSummary? = null,
    @SerializedName("subtotal") val subtotal: Price? = null,
    @SerializedName("total") val total: Price? = null,
    @SerializedName("deliveryCost") val deliveryCost: Price? = null,
    @SerializedName("freightCost") val freightCost: Price? = null,
    @SerializedName("totalDiscounts") val totalDiscounts: Price? = null,
    @SerializedName("freeDeliveriesValue") val freeDeliveriesValue: FreeDeliveriesValue? = null,
    @SerializedName("fruehesterLiefertermin") val fruehesterLiefertermin: Date? = null,
    @SerializedName("spaetesterLiefertermin") val spaetesterLiefertermin: Date? = null,
    @SerializedName("paketAnzahl") val paketAnzahl: Int? = null,
    @SerializedName("calculated") val calculated: Boolean? = null,
    @SerializedName("messages") val messages: List<Message>? = null,
    @SerializedName("subTotalWithOrderDiscounts") val subTotalWithOrderDiscounts: Price? = null,
) {
}
