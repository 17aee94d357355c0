/*
 * Models one receipt's totals, tip, position count, payment methods, lines and discounts as a
 * parcelable value; only fullAmountInclVat must be supplied, and every other field defaults to
 * null.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.data

import android.os.Parcelable

import com.google.gson.annotations.Expose

import de.melvafen.melvafen_android_sdk.base.models.receipt.discount.Discount
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.ReceiptLine
import de.melvafen.melvafen_android_sdk.base.models.receipt.payment.PaymentMethod

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptData (
    @Expose val currency: String? = null,
    @Expose val fullAmountInclVat: Double,
    @Expose val paymentMethods: List<PaymentMethod>? = null,
    @Expose val lines: List<ReceiptLine>? = null,
    @Expose val discounts: List<Discount>? = null,
    @Expose val fullAmountInclVatBeforeDiscounts: Double? = null,
    @Expose val tip: Double? = null,
    @Expose val positionCount: Int? = null
) : Parcelable
