/*
 * Holds one parcel of an order as decoded by kotlinx.serialization: its status, tracking link,
 * dates and shipping provider.
 */
package de.ralmetra.app.web.orderhistoryapi

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only id and isShippedExternally have no defaults, so input without them fails to decode, while a
 * missing status falls back to UNKNOWN_DEFAULT_OPEN_API.
 */
@Serializable
data class ParcelDto(
    val id: String,
    val status: ParcelStatusDto = ParcelStatusDto.default_(),
    val trackingId: String? = null,
    @Serializable(with = AndroidUriSerializer::class)
    val trackingUrl: Uri? = null,
    @Serializable(with = JavaLocalDateSerializer::class)
    val shippingDate: LocalDate? = null,
    @Serializable(with = JavaLocalDateSerializer::class)
    val deliveryDate: LocalDate? = null,
    val estimatedDelivery: EstimatedDeliveryDto? = null,
    val shippingProvider: String? = null,
    val isShippedExternally: Boolean
)
