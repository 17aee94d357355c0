/*
 * Describes a campaign activation as an analytics event. The name is fixed, and the parameters
 * carry the campaign id and truncated title, plus type and ean values that stay the same for every
 * campaign.
 */
package de.ralmetra.app.android.core.event

import android.os.Bundle
import de.ralmetra.app.android.campaign.CampaignEntity
import de.ralmetra.app.android.core.firebase.FirebaseEvent
import de.ralmetra.app.android.core.firebase.TrackingUtils

class ActivateCampaignEvent(
    private val campaignEntity: CampaignEntity
) : FirebaseEvent {
    override fun getName(): String = "CampaignActivated"

    override fun getParams(): Bundle = Bundle().apply {
            putString("id", campaignEntity.id.toString())
            putString("name", TrackingUtils.truncateName(campaignEntity.title))
            putInt("type", -1)
            putString("ean", "")
        }
}
