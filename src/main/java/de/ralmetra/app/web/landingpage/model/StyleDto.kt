/*
 * Holds a component's nullable theme and background colour for kotlinx serialization; a missing
 * theme field decodes as light, while an explicit null stays null.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme and background colour of a component.
 */
@Serializable
data class StyleDto(
	val theme: Theme? = Theme.LIGHT,
	val backgroundColor: String? = null,
) {
	/**
	 * Each constant's value repeats its SerialName string, so the value and the serialized form
	 * agree.
	 */
	enum class Theme(
		val value: String,
	) {
		@SerialName("light")
		LIGHT("light"),
		@SerialName("dark")
		DARK("dark"),
		@SerialName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}
}
