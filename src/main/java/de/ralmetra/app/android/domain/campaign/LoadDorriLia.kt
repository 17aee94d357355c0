/*
 * Resolves a coupon, either given directly or looked up by id, and builds a DorriLia collection
 * campaign from it. execute runs on the injected IO dispatcher and works in sequence: it obtains
 * the coupon, reads whether the current profile is of account type P, fetches the DorriLia payload
 * for that coupon, and passes all three to the campaign factory. Any error from these steps
 * propagates to the caller.
 */
package de.ralmetra.app.android.domain.campaign

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.DorriLiaRepository
import de.ralmetra.app.android.business.campaign.CollectionCampaignFactory
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.app.feature.campaign.CollectionCampaign

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

class LoadDorriLia @Inject constructor(
    private val couponManager: CouponManager,
    private val couponRepository: CouponRepository,
    private val dorriLiaRepository: DorriLiaRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val collectionCampaignFactory: CollectionCampaignFactory,
    private val userProfileRepository: UserProfileRepository,
) : SimpleUseCase<LoadDorriLia.Query, CollectionCampaign.DorriLia>() {

    /**
     * There are two ways to name the coupon: by id, which needs a lookup, or as an already loaded
     * Coupon, which is used as it is.
     */
    sealed interface Query {
        companion object

        data class QueryById(val id: String) : Query
        data class QueryByCoupon(val coupon: Coupon) : Query
    }

    override suspend fun execute(query: Query): CollectionCampaign.DorriLia =
        withContext(dispatcher) {
            // The Rx chain is awaited inside the coroutine. The fallback source must emit exactly
            // one item, because singleOrError fails on none or several, and that error then
            // surfaces from await.
            val coupon = when (query) {
                is Query.QueryByCoupon -> query.coupon

                // Falls back to the coupon repository when the coupon manager fails
                is Query.QueryById -> couponManager.loadCouponsForProduct(query.id)
                    .onErrorResumeNext(
                        couponRepository.rxGetCouponById(
                            query.id
                        )
                            .map { it.get() }
                            .singleOrError()
                    ).await()
            }

            // first() suspends until the profile flow emits once, and a null profile counts as not
            // P.
            val isPUser =
                userProfileRepository.userProfile.first()?.isAccountTypeP() ?: false
            // The payload depends on the resolved coupon, so it is fetched only after the coupon
            // step has completed.
            val campaignConfig = dorriLiaRepository.getDorriLiaPayload(coupon)
            collectionCampaignFactory.createDorriLia(coupon, campaignConfig, isPUser)
        }
}
