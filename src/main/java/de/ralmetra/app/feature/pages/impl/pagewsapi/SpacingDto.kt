/*
 * Serializable top and bottom spacing; decoding fails if either one is missing.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class SpacingDto(
    val top: Int,
    val bottom: Int,
)
