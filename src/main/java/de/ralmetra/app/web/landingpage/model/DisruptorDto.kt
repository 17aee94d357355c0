/*
 * Holds display text with its text and background color strings, serialized via
 * kotlinx.serialization.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class DisruptorDto(
    val textColor: String,
    val backgroundColor: String,
    val text: String,
)
