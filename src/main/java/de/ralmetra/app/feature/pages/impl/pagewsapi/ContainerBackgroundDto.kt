/*
 * Holds a container background: color must be present in the input, and shape falls back to
 * STRAIGHT when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ContainerBackgroundDto(
    val color: String,
    val shape: ContainerBackgroundShapeDto = ContainerBackgroundShapeDto.STRAIGHT,
)
