/*
 * Deserializable page container; contentItems is required, and tracking, spacing, theme and
 * background become null when absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ContainerDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto? = null,
    val contentItems: List<ContentItemsDto>,
    val background: ContainerBackgroundDto? = null
)
