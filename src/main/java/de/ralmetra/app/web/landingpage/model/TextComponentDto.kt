package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

/**
 * A text component with an optional title.
 */
@Serializable
data class TextComponentDto(
	val text: String,
	val title: String? = null,
)
