package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any list, total or subtotal is absent, so send an empty list instead. A
 * missing status becomes OrderStatusDto.default(), and missing delivery, freight or savings
 * amounts become null.
 */
@Serializable
data class OrderParcelDetailsDto(
    @SerialName("status")
    val status: OrderStatusDto = OrderStatusDto.default(),
    @SerialName("parcels")
    val parcels: List<ParcelDetailsDto>,
    @SerialName("returns")
    val returns: List<OrderPositionDto>,
    @SerialName("cancellations")
    val cancellations: List<OrderPositionDto>,
    @SerialName("underProcessing")
    val underProcessing: List<OrderPositionDto>,
    @SerialName("total")
    val total: MoneyDto,
    @SerialName("subtotal")
    val subtotal: MoneyDto,
    @SerialName("deliveryCost")
    val deliveryCost: MoneyDto? = null,
    @SerialName("freightCost")
    val freightCost: MoneyDto? = null,
    @SerialName("totalSavings")
    val totalSavings: MoneyDto? = null,
    @SerialName("orderPromotions")
    val orderPromotions: List<PromotionEntryDto>,
    @SerialName("productPromotions")
    val productPromotions: List<PromotionEntryDto>,
)
