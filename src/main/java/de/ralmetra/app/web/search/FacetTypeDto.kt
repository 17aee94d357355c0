/*
 * Wraps a facet's kind in a serializable object whose only field falls back to
 * UNKNOWN_DEFAULT_OPEN_API when not given. The companion of the nested enum looks a case up by its
 * wire string, either throwing or returning null when nothing matches.
 */
package de.ralmetra.app.web.search

import kotlin.jvm.JvmStatic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacetTypeDto(
    val type: Type = Type.default_(),
) {
    @Suppress("EnumNaming", "EnumEntryName")
    /**
     * The different type of facet.
     */
    @Serializable
    enum class Type(val value: String, val isDefault: Boolean) {
        @SerialName(value = "CATEGORY")
        CATEGORY("CATEGORY", false),

        @SerialName(value = "MULTISELECT")
        MULTISELECT("MULTISELECT", false),

        @SerialName(value = "SINGLESELECT")
        SINGLESELECT("SINGLESELECT", false),

        /**
         * This is the only case with isDefault set, and default_ returns it.
         */
        @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true),
        ;

        companion object {
            @JvmStatic
            fun default_(): Type = UNKNOWN_DEFAULT_OPEN_API

            /** Returns the case whose [value] matches, or throws if there is none. */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Type =
                entries.firstOrNull { it.value == value }
                    ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
             * Uses the same exact, case-sensitive match as find, but returns null instead of
             * throwing, so "multiselect" gives null.
             */
            @JvmStatic
            fun findOrNull(value: String): Type? = entries.firstOrNull { it.value == value }
        }
    }
}
