/*
 * Serializable retail media placement with its id, type string and integer positions.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class RetailMediaOptionsDto(
    val placementId: String,
    val type: String,
    val positions: IntArray,
)
