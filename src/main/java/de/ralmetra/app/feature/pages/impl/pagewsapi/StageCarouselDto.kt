/*
 * Models a stage carousel that kotlinx.serialization reads and writes.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * contentItems has no default, so input without it fails to decode.
 */
@Serializable
internal data class StageCarouselDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val autoplay: AutoplayDto? = null,
    val contentItems: List<ContentItemsDto>,
)
