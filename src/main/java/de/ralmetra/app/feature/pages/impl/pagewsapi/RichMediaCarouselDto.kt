/*
 * Decoded rich media carousel of content items and a theme.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * contentItems and theme are required; other fields default to null when absent.
 */
@Serializable
internal data class RichMediaCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val componentHeader: ComponentHeaderDto? = null,
    val contentItems: List<ContentItemsDto>,
    val theme: ThemeDto,
)
