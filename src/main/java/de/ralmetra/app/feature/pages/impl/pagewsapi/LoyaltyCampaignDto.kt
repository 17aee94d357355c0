/*
 * Loyalty campaign element; tracking info, spacing and header all default to null when missing.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class LoyaltyCampaignDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val componentHeader: ComponentHeaderDto? = null,
)
