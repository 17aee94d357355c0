package de.ralmetra.app.android.models.orderhistory

import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

/**
 * Details about a parcel, containing details about the parcel such as associated order entries and
 * status.
 *
 * @property id parcel id
 * @property estimatedDelivery information regarding estimated delivery
 */
data class ParcelDetails(
    val id: String,
    val status: ParcelStatus,
    val content: ImmutableList<OrderPosition>,
    val shippingDate: LocalDate?,
    val deliveryDate: LocalDate?,
    val estimatedDelivery: EstimatedDelivery?,
)
