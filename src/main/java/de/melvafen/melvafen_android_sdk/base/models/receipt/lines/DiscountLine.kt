/*
 * Describes a receipt discount as a ReceiptLine that adds its amount including VAT and an optional
 * list of related line integers.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.lines

import android.os.Parcelable
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.LineType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, and Expose marks each
 * one for Gson.
 */
@Parcelize
data class DiscountLine(
	@Expose override val type: LineType,
	@Expose override val text: String? = null,
	@Expose override val additionalText: String? = null,
	@Expose override val sequenceNumber: Int,
	@Expose val fullAmountInclVat: Double,
	@Expose val relatedLines: List<Int>? = null,
) : ReceiptLine(type, text, additionalText, sequenceNumber), Parcelable
