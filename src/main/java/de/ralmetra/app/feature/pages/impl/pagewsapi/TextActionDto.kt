/*
 * Serializable action pairing a target with display text and its foreground color string.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class TextActionDto(
    val actionTarget: ActionTargetDto,
    val text: String,
    val foregroundColor: String
)
