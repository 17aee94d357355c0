/*
 * Applies one backend wallet sync result to a coupon looked up locally. When the Optional is empty
 * or the result reports failure, it logs the coupon id and ean and returns an empty Completable,
 * so the chain goes on without an error. Otherwise it sets the coupon's in-wallet flag to the
 * given value in storage and discards the stored result.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.coupon.model.WalletSyncResultDto
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.util.Optional
import timber.log.Timber

class WalletSyncHandler(
    val walletManager: WalletManager,
    val syncResult: WalletSyncResultDto,
    val inWallet: Boolean
) : Function<Any, Any> {

    override fun apply(optionalCoupon: Any): Any {
        if (!(optionalCoupon as Optional<Coupon>).isPresent) {
            Timber.Forest.d(
                "sync result: FAILED - coupon not found in local database - coupon id: " + syncResult.id + " - coupon ean: " + syncResult.ean
            )
            return CompletableEmpty.INSTANCE
        }

        if (!syncResult.isSuccess) {
            Timber.Forest.d(
                "sync result: FAILED with message: " + syncResult.message + " - coupon id: " + syncResult.id + " - coupon ean: " + syncResult.ean
            )
            return CompletableEmpty.INSTANCE
        }

        val couponWalletStorage = walletManager.walletDataStorage
        return couponWalletStorage.rxSetInWallet(optionalCoupon.get(), inWallet).ignoreElement()
    }
}
