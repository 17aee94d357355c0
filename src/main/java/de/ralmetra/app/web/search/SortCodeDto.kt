/*
 * Maps the sort codes used in serialized search data to enum cases. Each case carries its wire
 * string and whether it is the default. The companion looks cases up by that string.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SortCodeDto(
    val value: String,
    val isDefault: Boolean,
) {
    @SerialName("relevance")
    RELEVANCE("relevance", false),

    @SerialName("price-asc")
    PRICE_ASC("price-asc", false),

    @SerialName("price-desc")
    PRICE_DESC("price-desc", false),

    @SerialName("new")
    NEW("new", false),

    @SerialName("bewertung")
    BEWERTUNG("bewertung", false),

    @SerialName("bestseller")
    BESTSELLER("bestseller", false),

    /**
     * The only case with isDefault set, and the one default() returns.
     */
    @SerialName("UNKNOWN_DEFAULT_OPEN_API")
    UNKNOWN_DEFAULT_OPEN_API(
        value = "UNKNOWN_DEFAULT_OPEN_API",
        isDefault = true,
    ),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on value, so "Price-asc" gives null.
         */
        @JvmStatic
        fun findOrNull(value: String): SortCodeDto? =
            entries.find { it.value == value }

        @JvmStatic
        @Throws(NoSuchElementException::class)
        fun find(value: String): SortCodeDto =
            entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value")

        @JvmStatic
        fun default(): SortCodeDto =
            UNKNOWN_DEFAULT_OPEN_API
    }
}
