package de.ralmetra.app.android.domain.campaign

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.fold
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.models.campaign.Campaign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCampaigns @Inject constructor(
    private val campaignRepository: CampaignRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend fun fetch(filter: Filter): Either<Unit, List<Campaign>> {
        // Any non-fatal exception ends up as Left(Unit)
        return fold<Unit, List<Campaign>, Either<Unit, List<Campaign>>>(
            {
                // The repository query runs on the injected dispatcher, and its list is returned
                // as Right unchanged. Without onlySubscribed every stored campaign is returned.
                withContext(dispatcher) {
                    if (filter.onlySubscribed) {
                        campaignRepository.getSubscribedNotExpiredCampaigns()
                    } else {
                        campaignRepository.getCampaigns()
                    }
                }
            },
            { Either.Left(Unit) },
            { Either.Left(it) },
            { Either.Right(it) }
        )
    }

    /**
     * Defaults to subscribed-only. The empty companion lets extension functions be declared on
     * Filter.Companion.
     */
    data class Filter(val onlySubscribed: Boolean = true) {
        companion object
    }
}
