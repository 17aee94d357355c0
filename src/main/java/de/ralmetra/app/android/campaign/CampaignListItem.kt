/*
 * Wraps a campaign and its enabled and expanded flags as a coupon-list row, so campaigns share the
 * adapter with coupons.
 */
package de.ralmetra.app.android.campaign

import de.ralmetra.app.android.coupon.BaseCouponsAdapter

class CampaignListItem(
        val campaign: Campaign,
        val enabled: Boolean,
        var expanded: Boolean
) : BaseCouponsAdapter.CouponListItem {

    /**
     * Each variant gets its own view type, from 361 to 365; any other variant throws.
     */
    override fun getViewType(): Int = when (campaign.variantType) {
        CampaignEntity.VariantType.GIFT -> 361
        CampaignEntity.VariantType.CODE -> 362
        CampaignEntity.VariantType.COUPON -> 363
        CampaignEntity.VariantType.LOTTERY -> 364
        CampaignEntity.VariantType.PARTICIPATE -> 365
        else -> throw UnsupportedOperationException("Unknown view type")
    }

}
