/*
 * Holds a serializable carousel component; tracking, spacing and header default to null when
 * absent, while content items and theme must be present.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class NavigationPillCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val componentHeader: ComponentHeaderDto? = null,
    val contentItems: List<ContentItemsDto>,
    val theme: ThemeDto,
)
