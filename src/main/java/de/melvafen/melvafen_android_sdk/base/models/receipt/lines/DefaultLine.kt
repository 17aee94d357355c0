package de.melvafen.melvafen_android_sdk.base.models.receipt.lines

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.models.receipt.discount.DefaultLineDiscount
import de.melvafen.melvafen_android_sdk.base.models.receipt.enums.LineType
import kotlinx.parcelize.Parcelize

/**
 * Default purchase line item in receipt.
 */
@Parcelize
data class DefaultLine(
    /**
     * Line type.
     */
    @Expose override val type: LineType,

    /**
     * Line item's name.
     */
    @Expose override val text: String? = null,

    /**
     * Additional details for line item.
     */
    @Expose override val additionalText: String? = null,

    /**
     * Line item's sequence number within receipt.
     */
    @Expose override val sequenceNumber: Int,

    /**
     * Line item's total sales price.
     */
    @Expose val fullAmountInclVat: Double,

    /**
     * Details of line item product.
     */
    @Expose @Embedded val item: LineItem,


    /**
     * Line item's total sales price before discounts were applied.
     */
    @Expose val fullAmountInclVatBeforeDiscounts: Double? = null,

    /**
     * List of discounts for line item.
     */
    @Expose val discounts: List<DefaultLineDiscount>? = null,

    /**
     * Barcode reference for returns.
     */
    @Expose val returnBarcodeReference: String? = null,

    /**
     * True if the line is a return. False otherwise.
     */
    @Expose val isReturn: Boolean = false

) : ReceiptLine(
    type,
    text,
    additionalText,
    sequenceNumber
), Parcelable
