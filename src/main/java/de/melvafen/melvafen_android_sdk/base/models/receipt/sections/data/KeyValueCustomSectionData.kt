/*
 * Holds one key and value pair of a receipt custom section; either part may be absent and then
 * stays null.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueCustomSectionData(
    @Expose override val type: CustomSectionDataType,
    @Expose override val sequenceNumber: Int,
    @Expose val key: String? = null,
    @Expose val value: String? = null,
): CustomSectionData(
    type = type,
    sequenceNumber = sequenceNumber,
)
