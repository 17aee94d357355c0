/*
 * Serializable headline: text and theme are required, while tracking info and spacing default to
 * null when they are missing from the input.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class HeadlineDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val theme: ThemeDto,
    val text: String,
    val type: HeadlineTypeDto = HeadlineTypeDto.UNKNOWN_DEFAULT_OPEN_API,
)
