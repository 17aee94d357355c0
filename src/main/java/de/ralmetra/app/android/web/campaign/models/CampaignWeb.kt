/*
 * Campaign returned by the list call, with dates, legal texts and display content. Every field
 * except active is nullable, so callers must handle missing values.
 */
package de.ralmetra.app.android.web.campaign.models

import de.ralmetra.app.android.web.legal.models.LegalsResponse
import java.util.Date

class CampaignWeb(
        val campaignId: Long?,
        val campaignStyle: Int?,
        val analysisType: Int?,
        val threshold: String?,
        val active: Boolean,
        val startDate: Date?,
        val endDate: Date?,
        val legalTexts: List<LegalsResponse.LegalsFromWeb>?,
        val content: List<Content>?,
        val priority: Int?,
        val highlight: Boolean?
) {
    class Content(
            val imageUrl1: String?,
            val title: String?,
            val body: String?,
            val description: String?
    )
}
