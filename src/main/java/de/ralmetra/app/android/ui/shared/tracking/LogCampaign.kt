/*
 * A builder callback that writes the given campaign id as the single "campaign_id" string
 * parameter.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCampaign(
    private val campaignId: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("campaign_id", campaignId)
    }
}
