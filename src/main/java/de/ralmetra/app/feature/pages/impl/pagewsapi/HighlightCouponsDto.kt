/*
 * Serializable coupon highlight block whose tracking info, spacing and component header all
 * default to null when they are absent.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class HighlightCouponsDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val componentHeader: ComponentHeaderDto? = null,
)
