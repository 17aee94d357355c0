/*
 * Product carousel data: an optional title above a list of EAN strings.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Only eans has no default, so decoding fails when it is missing.
 */
@Serializable
internal data class ProductCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val title: String? = null,
    val eans: List<String>,
    val retailMediaOptions: RetailMediaOptionsDto? = null,
)
