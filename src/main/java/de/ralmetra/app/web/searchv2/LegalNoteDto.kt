/*
 * Describes one legal note for serialization: a type, a name and optional popup text. When the
 * "type" field is missing, it falls back to Type.default(). Type's lookups match the value string
 * exactly.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalNoteDto(
    @SerialName("type")
    val type: Type = Type.default(),
    @SerialName("name")
    val name: String,
    @SerialName("popupText")
    val popupText: String? = null
) {
    @Serializable
    enum class Type(val value: String, val isDefault: Boolean) {
        BIOCIDE("BIOCIDE", false),
        BREASTFEEDING("BREASTFEEDING", false),
        MEDICAL_PRODUCT("MEDICAL_PRODUCT", false),
        NUTRITIONAL_SUPPLEMENT("NUTRITIONAL_SUPPLEMENT", false),
        ADULTS_ONLY("ADULTS_ONLY", false),
        WARNING_NOTES("WARNING_NOTES", false),
        /**
         * The only entry with isDefault true, so it is the one default() returns.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        companion object {
            /**
             * Delegates to findOrNull and turns a miss into NoSuchElementException; for example
             * find("biocide") throws, since matching is case-sensitive.
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Type = findOrNull(value)
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            fun findOrNull(value: String): Type? = entries.find { it.value == value }

            @JvmStatic
            fun default(): Type = UNKNOWN_DEFAULT_OPEN_API
        }
    }
}
