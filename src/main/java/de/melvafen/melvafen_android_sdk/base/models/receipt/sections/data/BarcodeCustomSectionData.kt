/*
 * Holds one barcode entry of a receipt custom section, with an optional encoded value that
 * defaults to null.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for every constructor property.
 */
@Parcelize
data class BarcodeCustomSectionData(
    @Expose override val type: CustomSectionDataType,
    @Expose override val sequenceNumber: Int,
    @Expose val value: String? = null,
):
    CustomSectionData(
        type = type,
        sequenceNumber = sequenceNumber,
    )
