/*
 * Describes a group of variant elements tagged with a Type, serializable with kotlinx; a missing
 * type decodes to the default case, and companion lookups resolve raw strings to cases.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmStatic

@Serializable
data class TypeVariantsDto(
    val type: Type = Type.default(),
    val elements: List<VariantDto>,
) {
    @Serializable
    enum class Type(val value: String,val isDefault: Boolean = false) {
        COLOR("COLOR"),
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true),
        ;companion object {
            @JvmStatic
            fun default() = UNKNOWN_DEFAULT_OPEN_API
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String) = entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value")
            @JvmStatic
            fun findOrNull(value: String): Type? = entries.find { it.value == value }
        }
    }
}
