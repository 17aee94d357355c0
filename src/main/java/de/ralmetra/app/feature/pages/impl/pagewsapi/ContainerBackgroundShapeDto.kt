/*
 * Lists the container background shapes; STRAIGHT carries isDefault true, matching the shape
 * ContainerBackgroundDto uses when none is given.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ContainerBackgroundShapeDto(private val value: String, private val isDefault: Boolean) {
    STRAIGHT("STRAIGHT", true),
    ORGANIC_WAVE("ORGANIC_WAVE", false),

    @SerialName("UNKNOWN_DEFAULT_OPEN_API")
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", false),
}
