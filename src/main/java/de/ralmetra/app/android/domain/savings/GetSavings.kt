/*
 * Loads the current user's savings by first running a sync of the SavingsInit source with a
 * default configuration and then reading the first statistics emitted by the redeemed coupon
 * manager. Each redeemed coupon is mapped into the savings model, and both totals are taken from
 * the same statistics snapshot. All of this runs on the injected dispatcher.
 */
package de.ralmetra.app.android.domain.savings

import de.ralmetra.app.android.business.coupon.RedeemedCouponManager
import de.ralmetra.app.android.business.sync.SyncConfiguration
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.sync
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.savings.RedeemedCoupon
import de.ralmetra.app.android.models.savings.Savings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/**
 * All savings of current user.
 */
class GetSavings(
    private val couponManager: RedeemedCouponManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SimpleNoInputUseCase<Savings>() {
    /**
     * The dispatcher defaults to Dispatchers.IO but can be passed in, for example so tests control
     * threading.
     */
    override suspend fun execute(): Savings = withContext(ioDispatcher) {
        // The sync must finish before the statistics are read; if it fails, await throws and no
        // savings are returned.
        getComponents().sync(
            configuration = SyncConfiguration.Builder().build(),
            source = SyncSource.SavingsInit
        ).await()
        // awaitFirst takes only the first emission and then cancels the subscription; if the
        // observable completes without emitting, it throws.
        val statistics = couponManager.statisticsObservable.awaitFirst()

        // The coupons keep their statistics order in a new ArrayList, and each amountSaved is
        // converted to Double. The recent total comes from totalAmountSaved, and the overall total
        // from totalAmountSavedSinceSignup.
        return@withContext Savings(
            redeemedCoupons = statistics.coupons.mapTo(ArrayList()) { coupon ->
                RedeemedCoupon(
                    title = coupon.title,
                    brandName = coupon.brandName,
                    brandLogoUrl = coupon.brandLogoUrl,
                    redemptionDate = coupon.redemptionDate,
                    amountSaved = coupon.amountSaved.toDouble()
                )
            },
            recentlyAmountSaved = statistics.totalAmountSaved,
            totalAmountSaved = statistics.totalAmountSavedSinceSignup
        )
    }
}
