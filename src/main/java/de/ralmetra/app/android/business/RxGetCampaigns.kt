/*
 * Declares an internal suspend entry point that returns a list of Campaign values.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.models.campaign.Campaign

internal suspend fun rxGetCampaigns(): List<Campaign> {
    TODO()
}
