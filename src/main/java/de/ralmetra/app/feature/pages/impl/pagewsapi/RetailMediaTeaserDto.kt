/*
 * Decoded retail media teaser: token, EANs, image, header and theme.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Missing trackingInfo or spacing decode as null; other fields are required.
 */
@Serializable
internal data class RetailMediaTeaserDto(
    val trackingToken: String,
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val eans: List<String>,
    val image: ImageDto,
    val componentHeader: ComponentHeaderDto,
)
