/*
 * Serializable teaser model holding a single EAN with its theme, image and flags.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * Absent tracking, spacing or header decode to null, while the other fields must be present.
 */
@Serializable
internal data class TeaserVariant1Dto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val ean: String,
    val image: ImageDto,
    val componentHeader: ComponentHeaderDto? = null,
    val flags: List<String>
)
