package de.ralmetra.app.web.orderhistoryapi

import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Summary row for an order history list.
 */
@Serializable
data class OrderListEntryDto(
    val id: String,
    @Serializable(with = JavaLocalDateSerializer::class)
    val orderDate: LocalDate,
    val orderStatus: OrderStatusDto = OrderStatusDto.default(),
    val total: MoneyDto,
    val productCount: Int,
    val parcels: List<ParcelDto>,
    val productPreviews: List<ProductPreviewDto>,
)
