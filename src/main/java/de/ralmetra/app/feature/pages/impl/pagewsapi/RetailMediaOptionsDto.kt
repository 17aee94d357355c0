package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * DTO representing retail media options.
 */
@Serializable
internal data class RetailMediaOptionsDto(
    val placementId: String,
    val type: String,
    val positions: IntArray,
)
