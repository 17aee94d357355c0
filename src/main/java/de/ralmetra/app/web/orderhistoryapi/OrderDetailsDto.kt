/*
 * Holds one order's details for kotlinx serialization, with its date and URI fields converted by
 * the two custom serializers named on them.
 */
package de.ralmetra.app.web.orderhistoryapi

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present when decoding or decoding fails; those with
 * defaults may be missing and then become null, or OrderStatusDto.default() for status.
 */
@Serializable
data class OrderDetailsDto(
    val customerId: String,
    val status: OrderStatusDto = OrderStatusDto.default(),
    val orderId: String,
    @Serializable(JavaLocalDateSerializer::class)
    val orderDate: LocalDate,
    val paymentMethod: String,
    val total: MoneyDto,
    val totalSavings: MoneyDto? = null,
    val parcels: List<ParcelDto>,
    val hasProcessingPositions: Boolean,
    val storeDelivery: StoreDeliveryDto? = null,
    val deliveryAddress: AddressDto? = null,
    val billingAddress: AddressDto,
    val bankTransferDetails: BankTransferDetailsDto? = null,
    val hasInvoice: Boolean,
    @Serializable(AndroidUriSerializer::class)
    val returnUrl: Uri? = null,
    val productsForRebuy: List<RebuyProductDto>
)
