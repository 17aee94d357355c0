/*
 * Removes a coupon from the wallet. It checks preconditions, saves the change locally, posts a
 * WalletChangedEvent, and then tries a server sync through WalletManager. Left carries a
 * CouponToggleResult.Failure. Right carries a Success that tells whether the change was synced
 * (Full), only stored locally (Locally) or not needed at all.
 */
package de.ralmetra.app.android.business.coupon

import javax.inject.Inject
import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.raise.fold
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.isPreview
import de.ralmetra.app.persistence.dao.CouponDao
import kotlinx.coroutines.rx2.await

class DeactivateCoupon @Inject constructor(
    dao: CouponDao,
    private val walletManager: WalletManager,
) : ToggleCoupon(dao) {

    /**
     * The not-in-wallet check comes first, so an exclusive or preview coupon that is already out
     * of the wallet yields NoChangeNeeded rather than a failure.
     */
    private suspend fun internalDeactivate(
        coupon: Coupon,
    ): Either<Any, CouponToggleResult.Success> {
        if (!coupon.isInWallet) {
            return Either.Right(CouponToggleResult.Success.NoChangeNeeded(updatedCoupon = coupon))
        }
        if (coupon.isExclusive) {
            // Exclusive coupons cannot be removed from the wallet.
            return Either.Left(CouponToggleResult.Failure.Exclusive)
        }
        if (coupon.isPreview) {
            // Preview coupons cannot be deactivated locally.
            return Either.Left(CouponToggleResult.Failure.Preview)
        }

        // Both outcomes of the local save become an Either: an exception maps to Failure.Unknown,
        // and a raised Failure is passed through as Left.
        val updatedCoupon = fold<CouponToggleResult.Failure, Coupon, Either<CouponToggleResult.Failure, Coupon>>(
            { addOrRemoveFromWalletLocally(coupon, false) },
            { Either.Left(CouponToggleResult.Failure.Unknown) },
            { Either.Left(it) },
            { Either.Right(it) },
        )
            .also {
                // This runs in also, so the event is posted even when the local save ended in
                // Left.
                EventBus.getDefault().post(WalletChangedEvent())
            }
            .getOrElse { return Either.Left(it) }

        // A failed sync still leaves the coupon removed locally.
        return fold<Unit, CouponToggleResult.Success, Either<Unit, CouponToggleResult.Success>>(
            {
                // If the sync throws, the result becomes Left(Unit), which getOrElse turns into
                // Success.Locally.
                walletManager.syncLocallyChangedCoupons(Trigger.Undefined).await()
                CouponToggleResult.Success.Full(updatedCoupon)
            },
            { Either.Left(Unit) },
            { Either.Left(Unit) },
            { Either.Right(it) },
        )
            .getOrElse {
                CouponToggleResult.Success.Locally(updatedCoupon)
            }
            .let { Either.Right(it) }
    }

    /**
     * This is the entry point. It returns the same Either as internalDeactivate, with one extra
     * side effect for the no-change case.
     */
    suspend operator fun invoke(coupon: Coupon): Either<Any, CouponToggleResult.Success> {
        return internalDeactivate(coupon)
            .onRight {
                // Errors from this extra sync are caught and dropped, so the result stays
                // NoChangeNeeded either way.
                if (it is CouponToggleResult.Success.NoChangeNeeded && coupon.isInWalletLocal) {
                    // Nothing changed locally, but the coupon is in the local wallet: sync anyway.
                    Either.catch { walletManager.syncLocallyChangedCoupons(Trigger.Undefined).await() }
                }
            }
    }
}
