/*
 * Lists the headline levels H1 to H6 plus one fallback entry, and each entry carries a string
 * value and a default flag.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal enum class HeadlineTypeDto(
    private val value: String,
    private val isDefault: Boolean,
) {
    H1(
        value = "H1",
        isDefault = false,
    ),

    H2(
        value = "H2",
        isDefault = false,
    ),

    H3(
        value = "H3",
        isDefault = false,
    ),

    H4(
        value = "H4",
        isDefault = false,
    ),

    H5(
        value = "H5",
        isDefault = false,
    ),

    H6(
        value = "H6",
        isDefault = false,
    ),

    /**
     * This is the only entry whose isDefault is true, and HeadlineDto uses it when a headline has
     * no type.
     */
    UNKNOWN_DEFAULT_OPEN_API(
        value = "UNKNOWN_DEFAULT_OPEN_API",
        isDefault = true,
    ),
}
