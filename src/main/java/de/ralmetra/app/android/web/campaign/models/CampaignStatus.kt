/*
 * Holds one campaign's status for the account, as returned by the status call. The sums stay as
 * strings.
 */
package de.ralmetra.app.android.web.campaign.models

class CampaignStatus(
        val campaignId: Long,
        val subscribed: Boolean = false,
        val productsSum: String?,
        val productsCount: Int?,
        val receiptsSum: String?,
        val couponEans: List<String>?,
        val promoCodes: List<String>?
)
