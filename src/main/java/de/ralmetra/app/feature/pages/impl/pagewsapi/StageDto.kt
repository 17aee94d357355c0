/*
 * Models one stage for kotlinx.serialization: optional images, headline, subheadline and CTA text
 * and target, each text with its own color string.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

/**
 * The four color strings have no default and must be present in input; every other field may be
 * absent and becomes null.
 */
@Serializable
internal data class StageDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val backgroundImage: ImageDto? = null,
    val topLeftImage: ImageDto? = null,
    val centerImage: ImageDto? = null,
    val bubbleColor: String,
    val ctaTarget: ActionTargetDto? = null,
    val headline: String? = null,
    val headlineColor: String,
    val subheadline: String? = null,
    val subheadlineColor: String,
    val ctaText: String? = null,
    val ctaTextColor: String,
    val trackingToken: String? = null,
)
