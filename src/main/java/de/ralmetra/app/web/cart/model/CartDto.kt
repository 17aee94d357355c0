/*
 * Holds a shopping cart as one serializable value: entries, promotions, vouchers, prices, delivery
 * dates and messages; every property defaults to null, so input lacking any field still decodes.
 */
package de.ralmetra.app.web.cart.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The two Date fields are marked contextual, so the format instance must register a Date
 * serializer in its serializers module, or encoding and decoding fail.
 */
@Serializable
data class CartDto(
    val id: String? = null,
    val cartEntries: List<CartEntryDto>? = null,
    val orderPromotions: List<PromotionEntryDto>? = null,
    val productPromotions: List<PromotionEntryDto>? = null,
    val orderVouchers: List<VoucherDto>? = null,
    val cartSummary: CartSummaryDto? = null,
    val subtotal: PriceDto? = null,
    val total: PriceDto? = null,
    val deliveryCost: PriceDto? = null,
    val freightCost: PriceDto? = null,
    val totalDiscounts: PriceDto? = null,
    val freeDeliveriesValue: FreeDeliveriesValueDto? = null,
    @Contextual val fruehesterLiefertermin: Date? = null,
    @Contextual val spaetesterLiefertermin: Date? = null,
    val paketAnzahl: Int? = null,
    val calculated: Boolean? = null,
    val messages: List<MessageDto>? = null,
    val subTotalWithOrderDiscounts: PriceDto? = null,
    val deliveryTimeOverride: String? = null,
)
