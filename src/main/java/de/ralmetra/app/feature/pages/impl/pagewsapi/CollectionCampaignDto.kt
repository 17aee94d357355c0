/*
 * Holds a collection campaign component's tracking, spacing and header, each null when absent from
 * the input.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class CollectionCampaignDto(
    val trackingInfo: TrackingInfoDto? = null,
    val spacing: SpacingDto? = null,
    val componentHeader: ComponentHeaderDto? = null,
)
