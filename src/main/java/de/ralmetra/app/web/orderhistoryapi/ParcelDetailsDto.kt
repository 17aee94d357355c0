package de.ralmetra.app.web.orderhistoryapi

import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only id and content must be present; a missing status decodes as ParcelStatusDto.default_(), and
 * missing dates or estimate as null.
 */
@Serializable
data class ParcelDetailsDto(
    val id: String,
    val status: ParcelStatusDto = ParcelStatusDto.default_(),
    @Serializable(with = JavaLocalDateSerializer::class)
    val shippingDate: LocalDate? = null,
    @Serializable(with = JavaLocalDateSerializer::class)
    val deliveryDate: LocalDate? = null,
    val estimatedDelivery: EstimatedDeliveryDto? = null,
    val content: List<OrderPositionDto>
)
