/*
 * Serializable DTO holding an optional store id and per-EAN stock entries, with the list read from
 * the JSON key productInfos.
 */
package de.ralmetra.app.web.product.model

import de.ralmetra.toolbox.serialization.serializer.StringAsLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class StoreInventoryDto(
    @Serializable(with = StringAsLongSerializer::class)
    val storeId: String? = null,
    @SerialName("productInfos")
    val entries: List<Entry>? = null
) {
    /**
     * An absent stock or availability decodes as 0, so it cannot be told apart from a sent 0.
     */
    @Serializable
    data class Entry(
        val ean: String? = null,
        val stock: Int = 0,
        val availability: Int = 0,
    )
}
