/*
 * Builds the analytics event CampaignDetailsSeen when a campaign's details are viewed, carrying
 * the campaign id as a string and its title as shortened by TrackingUtils.truncateName.
 */
package de.ralmetra.app.android.campaign

import android.os.Bundle
import de.ralmetra.app.android.core.firebase.FirebaseEvent
import de.ralmetra.app.android.core.firebase.TrackingUtils

class CampaignDetailEvent(private val campaign: Campaign) : FirebaseEvent {

    override fun getParams(): Bundle {
        val params = Bundle()
        params.putString("id", campaign.id.toString())
        params.putString(
            "name",
            TrackingUtils.truncateName(campaign.title)
        )
        return params
    }

    override fun getName(): String {
        return "CampaignDetailsSeen"
    }
}
