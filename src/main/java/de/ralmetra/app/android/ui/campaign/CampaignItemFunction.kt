/*
 * Acts as one function whose job depends on mode: 1 maps a CollectionCampaign to a list item with
 * the view model's time provider, 0 checks whether a SyncComponent equals the view model's
 * campaign repository, and any other mode starts loading a loyalty item's summary image.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.feature.campaign.CollectionCampaign
import imageloading.UseCase2

class CampaignItemFunction(
    private val viewModel: CampaignsViewModel,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (mode) {
        1 -> BaseCampaignListItem.toCampaignListItem(p1 as CollectionCampaign, viewModel.timeProvider)
        0 -> (p1 as SyncComponent) == viewModel.campaignRepository
        else -> {
            (p1 as BaseCampaignListItem.LoyaltyCampaignListItem?)?.let {
                // A null item, image or url skips the load; this branch always returns Unit.
                it.summary.image?.url?.let { url ->
                    viewModel.imageLoader.loadWithListener(
                        url.toString(),
                        UseCase2(2),
                        CouponResultMapper(27)
                    )
                }
            }
            Unit
        }
    }
}
