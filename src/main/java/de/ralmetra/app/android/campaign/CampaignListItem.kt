package de.ralmetra.app.android.campaign

import de.ralmetra.app.android.coupon.BaseCouponsAdapter

class CampaignListItem(
        val campaign: Campaign,
        val enabled: Boolean,
        var expanded: Boolean
) : BaseCouponsAdapter.CouponListItem {

    /**
     * Each supported variant maps to a fixed view type from 361 to 365. Any other variant throws
     * here, when the item is built, not when it is bound.
     */
    override val viewType: Int = when (campaign.variantType) {
        CampaignEntity.VariantType.S -> 361
        CampaignEntity.VariantType.M -> 362
        CampaignEntity.VariantType.XL_FOTOPHONE -> 363
        CampaignEntity.VariantType.XL_SINGLE_WITH_IMAGE -> 364
        CampaignEntity.VariantType.XL_SINGLE_WITH_BACKGROUND -> 365
        else -> throw UnsupportedOperationException("Unknown view type")
    }

}
