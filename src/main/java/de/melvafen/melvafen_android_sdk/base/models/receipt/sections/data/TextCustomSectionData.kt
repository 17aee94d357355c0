/*
 * Holds one plain text entry of a receipt custom section; text defaults to null when absent.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextCustomSectionData(
    @Expose override val type: CustomSectionDataType,
    @Expose override val sequenceNumber: Int,
    @Expose val text: String? = null,
): CustomSectionData(
    type = type,
    sequenceNumber = sequenceNumber,
)
