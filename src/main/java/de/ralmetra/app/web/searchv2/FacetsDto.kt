/*
 * Models one facet group of a search result for kotlinx serialization. Its entries are nested
 * FacetDto items, and resetUrl is encoded and decoded through AndroidUriSerializer. When the input
 * omits facetType, the field falls back to the enum's default entry.
 */
package de.ralmetra.app.web.searchv2

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FacetsDto(
    val id: String,
    val name: String,
    val facetSort: Int,
    @Serializable(with = AndroidUriSerializer::class)
    val resetUrl: Uri,
    val facetType: FacetType = FacetType.default_(),
    val values: List<FacetDto>,
) {

    @Serializable
    @Suppress("EnumEntryNameCase")
    enum class FacetType(val value: String, @Suppress("unused") val isDefault: Boolean) {
        CATEGORY("CATEGORY", isDefault = false),
        MULTISELECT("MULTISELECT", isDefault = false),
        SINGLESELECT("SINGLESELECT", isDefault = false),
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

        companion object {
            /**
             * Compares the given string with each entry's value in declaration order. Unlike
             * findOrNull, a value with no match throws instead of returning null.
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): FacetType = entries.firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            fun findOrNull(value: String): FacetType? = entries.firstOrNull { it.value == value }

            /**
             * Returns UNKNOWN_DEFAULT_OPEN_API, the only entry whose isDefault is true.
             */
            @JvmStatic
            @Suppress("FunctionName")
            fun default_(): FacetType = UNKNOWN_DEFAULT_OPEN_API
        }
    }
}
