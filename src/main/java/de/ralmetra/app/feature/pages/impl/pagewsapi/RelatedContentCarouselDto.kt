/*
 * Related-content carousel data: content items under an optional header.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Decoding fails without contentItems; the other fields fall back to null.
 */
@Serializable
internal data class RelatedContentCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val contentItems: List<ContentItemsDto>,
    val componentHeader: ComponentHeaderDto? = null,
)
