/*
 * Turns campaigns into an immutable list of loyalty list items. Campaigns that fail isValid are
 * dropped, and so is any campaign whose conversion throws. Each remaining campaign is summarised
 * with whether the profile has billing addresses, its account type and today's date in the
 * provider's time zone.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.feature.campaign.toLoyaltyCampaignSummary
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

fun List<Campaign>.mapToListItems(
    profile: UserProfile,
    context: Context,
    timeProvider: TimeProvider,
): ImmutableList<BaseCampaignListItem> {
    return filter(Campaign::isValid)
        .mapNotNull { campaign ->
            try {
                // The current date is read from the time provider once for each campaign, not once
                // for the whole list.
                BaseCampaignListItem.LoyaltyCampaignListItem(
                    campaign.toLoyaltyCampaignSummary(
                        profile.billingAddresses.isNotEmpty(),
                        profile.isAccountTypeP(),
                        timeProvider.now().toLocalDateTime(timeProvider.timeZone).date,
                        context,
                        timeProvider.timeZone,
                    ),
                )
            } catch (e: Exception) {
                Timber.e(e, "Error mapping campaign to list item: %s", campaign.id)
                // Returning null makes mapNotNull skip only this campaign, so one failing
                // conversion is logged and the rest of the list still appears.
                return@mapNotNull null
            }
        }
        .toImmutableList()
}
