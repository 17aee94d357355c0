/*
 * Pushes locally changed coupons, refetches the wallet, and then returns the coupons from the
 * wallet summary, all on the IO dispatcher. A sync failure never stops the call, so callers may
 * get stale local coupons. Cancellation still propagates.
 */
package de.ralmetra.app.android.domain.wallet

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.coupon.Coupon
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetCouponsInWallet @Inject constructor(
    private val walletManager: WalletManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SimpleNoInputUseCase<List<Coupon>>() {

    override suspend fun execute(): List<Coupon> = withContext(dispatcher) {

        // A failed sync is only logged; the locally stored coupons are returned anyway
        try {
            // andThen subscribes to the fetch only after the sync completes, so the fetched wallet
            // already reflects the pushed local changes.
            walletManager.syncLocallyChangedCoupons(Trigger.Undefined)
                .andThen(
                    walletManager.fetchCoupons(false, Trigger.Undefined)
                ).await()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops here instead of going on to
            // load coupons.
            if (e is CancellationException) {
                throw e
            }
            Timber.e(e, "Failed to sync wallet manager, but ignoring error since we can still return local coupons")
        }

        val dCoupons = async {
            // If the summary completes without emitting, the result is an empty list; otherwise
            // only its first emission is used.
            walletManager.loadWalletSummary().awaitFirstOrDefault(emptyList())
        }

        dCoupons.await()
    }
}
