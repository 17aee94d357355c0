/*
 * Inserts coupons into the app's Room database and checks that the wallet use case emits only the
 * coupons that are in the wallet, unredeemed, unexpired and of a supported type, listed by
 * descending priority.
 */
package de.ralmetra.app.android.domain

import arrow.core.Either
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.di.PersistenceModule
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.persistence.model.CouponEntity
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchActiveCouponsInWalletTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * With its defaults a coupon passes every filter: it is in the wallet, not redeemed, shown
     * until one day from now, and of the Default type. Each test row changes exactly one of these.
     * Ids are built from the ean, so the rows stay distinct.
     */
    private fun coupon(ean: String, priority: Long, inWallet: Boolean = true, redeemed: Boolean = false,
                       showTo: Long = System.currentTimeMillis() + day, type: CouponType = CouponType.Default) =
        CouponEntity(
            id = "id-$ean", isBiocide = false, birthdaySplashUrl = null, bonusCouponDescription = null,
            brandLogoUrl = null, brandName = null, campaignId = null, categories = setOf(1), type = type,
            description = null, ean = ean, hasBeenSeen = false, imageUrl = null, isInWallet = inWallet,
            isInWalletLocal = inWallet, legalNote = null, loadedAt = Date(), localChangeDate = null,
            lotteryTickets = 0, lotteryTypeId = null, maxRedemptions = 1, note = null, isOnlyOnePerWallet = false,
            personalMessage = null, priority = priority, rebateExplanation = null, rebateText = null,
            rebateValue = null, isRedeemed = redeemed, redemptions = 0, isScanned = false, searchTexts = null,
            showFrom = null, showTo = Date(showTo), storeLimit = null, subTitle = null, title = "Coupon $ean",
            isRedeemableAtPos = true, isRedeemableOnline = false, isTriggerSheet = false,
        )

    @Test
    fun theWalletListsActiveSupportedCouponsByPriority() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The rows go through the module's database provider, and the use case taken from the Hilt
        // graph below is expected to read them.
        PersistenceModule().providesRalmetraDatabase(app).couponDao.insertCoupons(listOf(
            coupon("low", priority = 1),
            coupon("high", priority = 9),
            coupon("not-in-wallet", priority = 5, inWallet = false),
            coupon("redeemed", priority = 5, redeemed = true),
            coupon("expired", priority = 5, showTo = System.currentTimeMillis() - day),
            coupon("unsupported", priority = 5, type = CouponType.Birthday),
        ))

        val watch = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).watchActiveCouponsInWallet()

        // The first emission must be Right with "high" (priority 9) before "low" (priority 1). The
        // four rows with priority 5 each fail one filter and are absent.
        assertEquals(Either.Right(listOf("high", "low")), watch().first().map { eans -> eans.map { it.value } })
    }
}
