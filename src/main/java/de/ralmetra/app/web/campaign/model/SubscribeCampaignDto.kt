/*
 * Serializable holder whose only field is a required list of Long legalTexts values.
 */
package de.ralmetra.app.web.campaign.model

import kotlinx.serialization.Serializable

@Serializable
class SubscribeCampaignDto(
    val legalTexts: List<Long>
)
