/*
 * Builds a LegoLottery collection campaign for a given coupon, passing along whether the current
 * user profile is of account type P.
 */
package de.ralmetra.app.android.domain.campaign

import de.ralmetra.app.android.business.campaign.CollectionCampaignFactory
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.repository.UserProfileRepository

import kotlinx.coroutines.flow.first
import javax.inject.Inject

class LoadLegoLottery @Inject constructor(
    private val collectionCampaignFactory: CollectionCampaignFactory,
    private val userProfileRepository: UserProfileRepository,
) {

    /**
     * Only the first profile emission is read; a missing profile means non-P, the same rule
     * LoadDorriLia applies.
     */
    suspend operator fun invoke(coupon: Coupon) = run {
        val userProfile = userProfileRepository.userProfile.first()
        val isPUser = userProfile?.isAccountTypeP() ?: false
        // Unlike LoadDorriLia, this fetches no payload and switches no dispatcher, so the profile
        // read and the factory call run in the caller's coroutine context.
        collectionCampaignFactory.createLegoLottery(coupon, isPUser)
    }
}
