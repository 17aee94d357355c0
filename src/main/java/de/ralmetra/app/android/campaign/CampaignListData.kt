/*
 * Holds one combined result of the four campaign sources, zipped in CampaignFragment.refreshData.
 */
package de.ralmetra.app.android.campaign

import de.ralmetra.app.android.banner.Banner
import de.ralmetra.app.android.business.dao.model.Coupon

class CampaignListData(
        val coupons: List<Coupon>,
        val banners: List<Banner>,
        val campaigns: List<CampaignListItem>,
        val showAll: Boolean
)
