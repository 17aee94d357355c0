/*
 * Parcelable, Gson-exposed record of a discount on a default line; sequence number and discount id
 * may be null, but the VAT-inclusive amount is required.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.discount

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultLineDiscount(
    @Expose
    val sequenceNumber: Int? = null,
    @Expose
    val discountId: String? = null,
    @Expose
    val fullAmountInclVat: Double
): Parcelable
