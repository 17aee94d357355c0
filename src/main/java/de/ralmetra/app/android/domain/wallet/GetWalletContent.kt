/*
 * Builds a WalletContent from the user's profile and two wallet queries, on the IO dispatcher. The
 * profile is checked first, so a missing profile fails the call before any wallet query runs.
 */
package de.ralmetra.app.android.domain.wallet

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.domain.account.GetProfile
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.wallet.WalletContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetWalletContent @Inject constructor(
    private val getProfile: GetProfile,
    private val walletManager: WalletManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SimpleNoInputUseCase<WalletContent>() {

    override suspend fun execute(): WalletContent =
        withContext(dispatcher) {
            // When getOrNull yields null, error throws an IllegalStateException that carries this
            // message.
            val userProfile = getProfile(Unit).getOrNull() ?: error("No user profile")
            val isLimitedAccess = userProfile.isAccountTypeA()

            // The count and the package coupons are awaited one after the other, in argument
            // order, not in parallel.
            WalletContent(
                couponsInWalletCount = walletManager.getWalletCount().await(),
                packageCoupons = walletManager.getPackageCouponsInWallet().await(),
                isLimitedAccess = isLimitedAccess
            )
        }
}
