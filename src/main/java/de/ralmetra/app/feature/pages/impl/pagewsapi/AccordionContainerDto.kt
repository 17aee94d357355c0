/*
 * Serializable accordion container model in which tracking info and spacing default to null, while
 * theme, divider colour, content items and panel title are required.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class AccordionContainerDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val dividerColor: String,
    val contentItems: List<ContentItemsDto>,
    val panelTitle: String,
)
