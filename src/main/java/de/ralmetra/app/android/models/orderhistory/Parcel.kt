package de.ralmetra.app.android.models.orderhistory

import android.net.Uri
import java.time.LocalDate

/**
 * @property id parcel id
 * @property isShippedExternally indicates if parcel is shipped by an external shipping service provider
 * @property trackingId may be null
 * @property trackingUrl may be null
 */
data class Parcel(
    val id: String,
    val status: ParcelStatus,
    val isShippedExternally: Boolean,
    val trackingId: String?,
    val trackingUrl: Uri?,
    val shippingDate: LocalDate?,
    val deliveryDate: LocalDate?,
    val estimatedDelivery: EstimatedDelivery?,
    val shippingProvider: String?,
)
