/*
 * Serializable background, font and link colors, each held as a plain string.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ThemeDto(
    val backgroundColor: String,
    val fontColor: String,
    val linkColor: String
)
