/*
 * Serializable pairing of an id with an ImageDto; decoding needs both fields, since neither has a
 * default.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnergyEfficiencyDto(
    @SerialName(value = "id")
    val id: String,

    @SerialName(value = "image")
    val image: ImageDto,

)
