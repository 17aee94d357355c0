package com.urbanairship.permission

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.more.MoreFragment
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem
import de.ralmetra.tracking.event.buildEvent

/**
 * The app's no-argument actions that capture two objects; [kind] picks the body. The class sits in
 * an Airship package only because the app's lambdas were merged there.
 */
class d(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Loyalty campaign card: opens the campaign.
            1 -> (first as CampaignsAdapter).control
                .openCampaign((second as BaseCampaignListItem.LoyaltyCampaignListItem).summary.id.value)
            // Subscribed to the campaign: the holder shows the item again with its new state.
            2 -> (first as CampaignsAdapter.LoyaltyCampaignViewHolder).bind(second as BaseCampaignListItem)
            // More screen: opens the photo service's web page.
            6 -> {
                val fragment = first as MoreFragment
                fragment.tracking.track(buildEvent("more_fotoweltOpened", null))
                (second as UriHandler).openUri(fragment.getString(R.string.ralmetra_fotowelt_web_url))
            }
            // Return note: opens its link.
            25 -> try {
                (second as Context).startActivity(Intent(Intent.ACTION_VIEW, first as Uri))
            } catch (e: ActivityNotFoundException) {
            }
            // Product flag: hands the legal note to the click function.
            27 -> @Suppress("UNCHECKED_CAST") (first as (Any?) -> Any?).invoke(second)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
