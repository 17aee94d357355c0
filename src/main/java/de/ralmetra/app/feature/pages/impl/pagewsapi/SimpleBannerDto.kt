/*
 * Serializable banner data with a required image, plus optional tracking and spacing.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class SimpleBannerDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val image: ImageDto,
)
