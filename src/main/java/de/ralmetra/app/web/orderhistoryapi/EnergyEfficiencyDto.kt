/*
 * Serializable id and image; both fields are required when decoding.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class EnergyEfficiencyDto(
    val id: String,
    val image: ImageDto,
)
