/*
 * Serializable data for a flag label: its text and alt text, background and foreground colors, and
 * an icon source that may be absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class FlagDto(
    val altText: String,
    val backgroundColor: String,
    val foregroundColor: String,
    val text: String,
    val iconSrc: String? = null,
)
