/*
 * Serializable teaser model matching the single-EAN variant, but holding a list of EANs.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Only tracking, spacing and header are optional, and an empty eans list still decodes.
 */
@Serializable
internal data class TeaserVariant2Dto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val eans: List<String>,
    val image: ImageDto,
    val componentHeader: ComponentHeaderDto? = null,
    val flags: List<String>
)
