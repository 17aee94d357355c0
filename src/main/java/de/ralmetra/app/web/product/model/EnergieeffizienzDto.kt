/*
 * Serializable holder for two optional assets, both absent by default.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.Serializable

@Serializable
data class EnergieeffizienzDto(
    val icon: AssetDto? = null,
    val technicalSpecifications: AssetDto? = null,
)
