/*
 * Holds the full detail view of one order as read-only values: status, identifiers, date, payment
 * method, totals, parcels, addresses and products offered for rebuy.
 */
package de.ralmetra.app.android.models.orderhistory

import android.net.Uri
import de.ralmetra.app.android.models.shared.MonetaryAmount
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

/**
 * Savings, store delivery, delivery address, bank transfer details and return link are nullable,
 * so callers must handle each being absent.
 */
data class OrderDetails(
    val status: OrderStatus,
    val customerId: String,
    val orderId: String,
    val orderDate: LocalDate,
    val paymentMethod: String,
    val total: MonetaryAmount,
    val parcels: ImmutableList<Parcel>,
    val billingAddress: Address,
    val hasInvoice: Boolean,
    val productsForRebuy: ImmutableList<ProductInfo>,
    val totalSavings: MonetaryAmount?,
    val storeDelivery: StoreDelivery?,
    val deliveryAddress: Address?,
    val bankTransferDetails: BankTransferDetails?,
    val returnUrl: Uri?,
)
