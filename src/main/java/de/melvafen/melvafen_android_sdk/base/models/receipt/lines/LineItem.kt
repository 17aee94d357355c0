/*
 * Holds the quantity and pricing of one sold item; unlike the line classes, it does not extend
 * ReceiptLine.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.lines

import android.os.Parcelable
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.QuantityMeasure
import kotlinx.parcelize.Parcelize

/**
 * Only quantity, quantityMeasure and pricePerUnit are required; every other field defaults to
 * null.
 */
@Parcelize
data class LineItem(
	@Expose val number: String? = null,
	@Expose val quantity: Double,
	@Expose val quantityMeasure: QuantityMeasure,
	@Expose val pricePerUnit: Double,
	@Expose val pricePerUnitBeforeDiscounts: Double? = null,
	@Expose val customQuantityMeasure: String? = null,
) : Parcelable
