/*
 * Holds the two coupon id lists returned by the highlight content call; a field missing from the
 * response deserializes as an empty list.
 */
package de.ralmetra.app.feature.pages.impl.web

import kotlinx.serialization.Serializable

@Serializable
data class PersonalisedContentDto(
    val collectionCampaignCouponIds: List<String> = emptyList(),
    val highlightCouponIds: List<String> = emptyList(),
)
