/*
 * Builds a DorriLiaPayload for one coupon by combining the campaign's participation-conditions
 * policy, DorriLia data and points from DorriLiaApi, and the first billing address of the current
 * user profile. The steps run in sequence: policy first, then data, then points, so an earlier
 * failure skips the later requests. API calls require both accountHash and accountId in
 * AccountInfo to be set. Points fall back to 0 on error, while errors from the data request or the
 * policy lookup fail the whole payload.
 */
package de.ralmetra.app.android.business

import javax.inject.Inject
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.dao.model.formatAddress
import de.ralmetra.app.android.business.dao.model.isLotteryCoupon
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.business.factory.DorriLiaFactory
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.web.lottery.api.DorriLiaApi
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Singleton

@Singleton
class DorriLiaRepository @Inject constructor(
    private val dorriLiaApi: DorriLiaApi,
    private val legalNoteManager: LegalNoteManager,
    private val userProfileRepository: UserProfileRepository,
    private val accountInfo: AccountInfo,
    private val dorriLiaFactory: DorriLiaFactory
) {
    suspend fun getDorriLiaPayload(coupon: Coupon): DorriLiaPayload {
        // Loaded before any network request, so a policy failure stops the data and points calls
        // from running.
        val policy = loadPolicy(coupon.campaignId)

        // Both account fields are force-unwrapped, so this throws NullPointerException if either
        // one is unset.
        val dorriLia = dorriLiaApi.getData(
            accountInfo.accountHash!!,
            accountInfo.accountId!!,
            coupon.couponId
        ).await()

        val userProfile = userProfileRepository.userProfile.value
        // Empty when there is no profile or no billing address; below, the empty string becomes
        // null in the payload.
        val userAddress = userProfile?.billingAddresses?.firstOrNull()?.formatAddress().orEmpty()

        val points = getPoints(coupon)

        return DorriLiaPayload(
            dorriLiaFactory.toEntity(dorriLia!!),
            points,
            coupon,
            policy,
            userAddress.takeIf(String::isNotEmpty)
        )
    }

    /**
     * Non-lottery coupons return 0 without a request; a lottery coupon whose request fails also
     * yields 0.
     */
    suspend fun getPoints(coupon: Coupon): Int {
        if (!coupon.isLotteryCoupon) {
            return 0
        }

        // onErrorResumeNext replaces any error from the points request with 0 instead of
        // propagating it.
        return dorriLiaApi
            .getPoints(
                accountInfo.accountHash!!,
                accountInfo.accountId!!,
                coupon.couponId,
            )
            .map { it.value }
            .onErrorResumeNext(Single.just(0))
            .await()
    }

    private suspend fun loadPolicy(campaignId: String?): Policy {
        val legalNotes = if (campaignId != null) {
            try {
                legalNoteManager.fetchAndSaveLegalNotes(campaignId, Trigger.Undefined)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Timber.w(ex, "Failed to fetch and save legal notes for campaign %s.", campaignId)
                // Falls back to loadLegalNotes, so a failed fetch alone does not fail the payload.
                legalNoteManager.loadLegalNotes(campaignId)
            }
        } else {
            legalNoteManager.loadLegalNotes(campaignId)
        }

        // Throws NoSuchElementException when no note has type PARTICIPATION_CONDITIONS, which
        // fails getDorriLiaPayload.
        return legalNotes.first { it.type == Legals.Type.PARTICIPATION_CONDITIONS }
    }
}
