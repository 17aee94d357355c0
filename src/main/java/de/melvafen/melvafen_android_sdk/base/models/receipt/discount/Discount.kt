/*
 * Describes a discount by id, name, extra text, value and DiscountType, plus its VAT-inclusive
 * amount; every field defaults to null, so an instance may be built with any subset of them.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.discount

import android.os.Parcelable

import com.google.gson.annotations.Expose

import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.DiscountType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(
    @Expose
    val id: String? = null,
    @Expose
    val name: String? = null,
    @Expose
    val additionalText: String? = null,
    @Expose
    val value: Double? = null,
    @Expose
    val type: DiscountType? = null,
    @Expose
    val fullAmountInclVat: Double? = null
) : Parcelable
