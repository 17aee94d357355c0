/*
 * Holds one QR code entry of a receipt custom section, carrying an optional string value.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRCodeCustomSectionData(
    @Expose override val type: CustomSectionDataType,
    @Expose override val sequenceNumber: Int,
    @Expose val value: String? = null,
): CustomSectionData(
    type = type,
    sequenceNumber = sequenceNumber,
)
