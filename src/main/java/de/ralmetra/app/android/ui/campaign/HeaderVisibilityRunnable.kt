/*
 * Decides, each time it runs, whether the header's participation info block is shown.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.campaign.VariantType

class HeaderVisibilityRunnable(
    @JvmField val viewHolder: CampaignDetailAdapter.HeaderViewHolder,
    @JvmField val header: CampaignDetailListItem.Header,
    @JvmField val campaign: Campaign
) : Runnable {

    override fun run() {
        val root: View = viewHolder.binding.participationInfo.root
        // The block is GONE (8) when the header shows completion or the variant type is
        // PARTICIPATE, so showCompleted false with PARTICIPATE still hides it. Only when neither
        // holds is it VISIBLE (0).
        root.setVisibility(if (header.showCompleted || campaign.variantType == VariantType.PARTICIPATE) 8 else 0)
    }
}
