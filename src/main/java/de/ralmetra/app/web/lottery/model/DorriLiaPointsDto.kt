/*
 * Serializable points count, read from JSON key "points"; zero when absent.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DorriLiaPointsDto(
    @SerialName("points")
    val value: Int = 0,
)
