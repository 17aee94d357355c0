/*
 * Campaign status: subscription flag (default false), product and receipt totals, coupon EANs and
 * promo codes.
 */
package de.ralmetra.app.android.webservices.model

class CampaignStatus (
    val campaignId: Long,
    val subscribed: Boolean = false,
    val productsSum: String?,
    val productsCount: Int?,
    val receiptsSum: String?,
    val couponEans: List<String>?,
    val promoCodes: List<String>?
)
