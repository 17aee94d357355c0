/*
 * Toggles a coupon's wallet membership from a display model and reports the outcome as a Result.
 * Exclusive coupons stop at once with EXCLUSIVE_COUPON, without touching the repository. Other
 * coupons are loaded by id, passed to WalletManager.toggleCoupon, tracked if they end up added,
 * and mapped through resultMapper. The Rx chain is built and awaited inside the injected
 * dispatcher.
 */
package de.ralmetra.app.android.domain.coupons

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.trackCouponActivated
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@Deprecated(message = "Use WalletManager instead")
class ToggleCouponInWallet @Inject constructor(
    private val walletManager: WalletManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val tracking: Tracking
) : SimpleUseCase<CouponDisplayModel, ToggleCouponInWallet.Result>() {

    override suspend fun execute(
        couponDisplayModel: CouponDisplayModel
    ): Result = withContext(dispatcher) {
        val single: Single<Result> =
            if (couponDisplayModel.showAsExclusive()) {
                Single.just(Result.EXCLUSIVE_COUPON)
            } else {
                // firstOrError takes only the first emission of the lookup; if the stream
                // completes without one, the Single fails.
                walletManager.couponManager.couponRepository.rxGetCouponById(couponDisplayModel.getCouponId().orEmpty())
                    .map { coupons -> coupons.get() }
                    .firstOrError()
                    .observeOn(Schedulers.io())
                    .flatMap { coupon ->
                        walletManager.toggleCoupon(coupon)
                    }
                    .doOnSuccess { toggleResult ->
                        if (resultMapper(toggleResult) == Result.ADDED_TO_WALLET) {
                            // Tracking fires only when the mapped result is ADDED_TO_WALLET, so
                            // removals and errors are not tracked.
                            tracking.trackCouponActivated(toggleResult.coupon)
                        }
                    }
                    .map { resultMapper(it) }
            }
        // await suspends until the Single finishes; any error in the chain is thrown out of
        // execute.
        single.await()
    }

    private fun resultMapper(result: WalletManager.AddOrRemoveFromWalletResult) =
        when (result.status) {
            // With status OK, the direction is read from the coupon's state after the toggle. For
            // example, a coupon with isInWallet = true maps to ADDED_TO_WALLET.
            WalletManager.AddOrRemoveFromWalletStatus.OK ->
                if (result.coupon.isInWallet) {
                    Result.ADDED_TO_WALLET
                } else {
                    Result.REMOVED_FROM_WALLET
                }
            WalletManager.AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR -> Result.ONLY_ONE_PER_WALLET
            // A null status is treated the same as INVALID.
            WalletManager.AddOrRemoveFromWalletStatus.INVALID,
            null -> Result.INVALID
        }

    enum class Result {

        /**
         * The coupon was successfully added to the wallet.
         */
        ADDED_TO_WALLET,

        /**
         * The coupon was successfully removed from the wallet.
         */
        REMOVED_FROM_WALLET,

        /**
         * The coupon was not added to the wallet since it's exclusive.
         */
        EXCLUSIVE_COUPON,

        /**
         * The coupon was not added to the wallet, since only one such coupon is allowed per wallet.
         */
        ONLY_ONE_PER_WALLET,

        /**
         * An undefined error occurred.
         */
        INVALID
    }
}
