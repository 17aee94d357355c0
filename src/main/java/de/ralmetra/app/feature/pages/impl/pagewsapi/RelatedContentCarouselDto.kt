package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * contentItems is required; the other fields decode to null when missing.
 */
@Serializable
data class RelatedContentCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val contentItems: List<String>,
    val componentHeader: ComponentHeaderDto? = null,
)
