/*
 * Describes a legal note as a kotlinx-serializable value, and every property has a default, so
 * input lacking a key still decodes, with type falling back to Type.default(). The Type companion
 * maps raw strings to cases, returning null or throwing when none matches.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalNoteDto(
	@SerialName("type") val type: Type = Type.default(),
	@SerialName("name") val name: String? = null,
	@SerialName("text") val text: String? = null,
	@SerialName("popupText") val popupText: String? = null,
) {
	@Serializable
	enum class Type(val value: String, val isDefault: Boolean = false) {
		BIOZID("BIOZID"),
		STILLEN("STILLEN"),
		MEDIZIN("MEDIZIN"),
		NAHRUNGSERGAENZUNG("NAHRUNGSERGAENZUNG"),
		JUGENDSCHUTZ("JUGENDSCHUTZ"),
		WARNHINWEISE("WARNHINWEISE"),
		UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", isDefault = true),
		;

		companion object {
			@JvmStatic
			fun default(): Type = UNKNOWN_DEFAULT_OPEN_API

			@JvmStatic
			fun findOrNull(value: String): Type? = entries.firstOrNull { it.value == value }

			@JvmStatic
			@Throws(NoSuchElementException::class)
			fun find(value: String): Type = findOrNull(value)
				?: throw NoSuchElementException(
					"Unable to find enum case for value: $value",
				)
		}
	}
}
