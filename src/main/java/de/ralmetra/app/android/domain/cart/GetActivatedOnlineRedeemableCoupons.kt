/*
 * Returns the coupons that are activated and still usable. On the injected dispatcher, it first
 * pushes locally changed coupons and then fetches coupons. A failure in either step is only
 * logged. It then reads the wallet summary and filters it.
 */
package de.ralmetra.app.android.domain.cart

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.isActivated
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetActivatedOnlineRedeemableCoupons @Inject constructor(
    private val walletManager: WalletManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SimpleNoInputUseCase<List<Coupon>>() {

    override suspend fun execute(): List<Coupon> = withContext(dispatcher) {
        try {
            // andThen starts the fetch only after the sync completes, and await suspends until
            // both are done.
            walletManager.syncLocallyChangedCoupons(Trigger.Undefined).andThen(
                walletManager.fetchCoupons(false, Trigger.Undefined),
            ).await()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops here instead of logging it and
            // carrying on.
            if (e is CancellationException) throw e
            // Log error, but continue with potentially stale data
            Timber.e(e, "Failed to sync wallet manager, but ignoring error since we can still return local coupons")
        }

        // If the summary stream completes without emitting anything, an empty list is used, so the
        // result is empty rather than an error.
        val allCoupons = async { walletManager.loadWalletSummary().awaitFirstOrDefault(emptyList()) }.await()

        // A coupon is kept only if it is not expired, not redeemed and activated; for example, an
        // activated but expired coupon is dropped.
        allCoupons.filter { coupon -> !coupon.isExpired && !coupon.isRedeemed }
            .filter { coupon -> coupon.isActivated }
    }
}
