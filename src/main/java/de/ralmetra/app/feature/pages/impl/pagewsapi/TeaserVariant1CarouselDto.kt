/*
 * Serializable carousel that requires content items and a theme; tracking, spacing or header
 * decode as null when missing.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class TeaserVariant1CarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val contentItems: List<ContentItemsDto>,
    val theme: ThemeDto,
    val componentHeader: ComponentHeaderDto? = null,
)
