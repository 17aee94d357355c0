/*
 * Converts stored campaigns into loyalty summaries, using the user's profile and the current date
 * in the repository time zone. Each campaign is converted on its own: a failure is logged and
 * reported with the page id and highlight flag, and only that campaign is dropped. A null profile
 * counts as having no billing address and no participation right.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.toLoyaltyCampaignSummary
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

internal class ResolveAsFlowSummaries(
    private val repository: PagesRepositoryImpl,
    private val pageId: String,
    private val highlightedOnly: Boolean
) {
    suspend operator fun invoke(
        profile: UserProfile?,
        campaigns: List<Campaign>
    ): List<LoyaltyCampaignSummary> {
        // The date is computed once, so every campaign is judged against the same day.
        val now = repository.clock.now().toLocalDateTime(repository.timeZone).date
        return campaigns.mapNotNull { campaign ->
            runCatching {
                campaign.toLoyaltyCampaignSummary(
                    isUserAddressAvailable = profile?.billingAddresses?.isNotEmpty() == true,
                    isParticipationAllowed = profile?.isAccountTypeP() == true,
                    currentDate = now,
                    context = repository.context,
                    tz = repository.timeZone
                )
            }.onFailure { cause ->
                Timber.w(cause, "Error converting campaign to summary. Dropping it from the final result.")
                repository.personalisedErrorReporter(pageId, highlightedOnly, cause)
            }.getOrNull()
        }.also {
            // Logs the kept count against the input count; for example, 5 campaigns with 1
            // conversion failure log 4 of 5.
            Timber.d(
                "Resolved %d active highlighted loyalty campaigns from %d local entities for homepage.",
                it.size,
                campaigns.size,
            )
        }
    }
}
