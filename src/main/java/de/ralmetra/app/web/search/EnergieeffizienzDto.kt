/*
 * Serializable record pairing a required icon asset with an optional id and specifications asset.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

@Serializable
data class EnergieeffizienzDto(
    val id: String? = null,
    val icon: AssetDto,
    val technicalSpecifications: AssetDto? = null,
)
