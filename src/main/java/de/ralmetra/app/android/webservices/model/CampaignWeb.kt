/*
 * Describes a campaign with its settings, active flag, date range, legal texts and a list of
 * display content entries.
 */
package de.ralmetra.app.android.webservices.model

import java.util.Date

class CampaignWeb (
    val campaignId: Long?,
    val campaignStyle: Int?,
    val analysisType: Int?,
    val threshold: String?,
    val active : Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val legalTexts: List<LegalsResponse.LegalsFromWeb>?,
    val content: List<Content>?
) {
    /**
     * One content entry; every field, including the image URL, may be null.
     */
    class Content (
        val imageUrl1: String?,
        val title: String?,
        val body: String?,
        val description: String?
    )
}
