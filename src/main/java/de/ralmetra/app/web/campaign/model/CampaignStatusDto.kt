/*
 * Serializable campaign status record in which every field but campaignId has a default of false
 * or null, so decoding tolerates absent keys.
 */
package de.ralmetra.app.web.campaign.model

import kotlinx.serialization.Serializable

@Serializable
class CampaignStatusDto(
    val campaignId: Long,
    val subscribed: Boolean = false,
    val productsSum: String? = null,
    val productsCount: Int? = null,
    val receiptsSum: String? = null,
    val couponEans: List<String>? = null,
    val promoCodes: List<String>? = null
)
