/*
 * Activates a coupon in the user's wallet: invoke runs internalActivate and then, on success,
 * either syncs or tracks. internalActivate first rejects coupons through plain checks, then
 * updates the wallet locally, posts a WalletChangedEvent, raises the app rating event counter and
 * syncs locally changed coupons. After the checks, only the local update can fail the call: a
 * failed sync still yields Success.Locally, and a clean one yields Success.Full.
 */
package de.ralmetra.app.android.business.coupon

import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.fold
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.isPreview
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken
import kotlinx.coroutines.rx2.await

class ActivateCoupon @Inject constructor(
    couponDao: CouponDao,
    private val walletDao: WalletDao,
    private val walletManager: WalletManager,
    private val appRatingController: AppRatingController,
    private val tracking: Tracking
) : ToggleCoupon(couponDao) {

    /**
     * Failures are returned untouched. A Full or Locally result is tracked with the
     * CouponActivated token, while NoChangeNeeded makes no tracking call.
     */
    suspend operator fun invoke(coupon: Coupon): Either<CouponToggleResult.Failure, CouponToggleResult.Success> =
        internalActivate(coupon).also { result ->
            if (result is Either.Right) {
                when (result.value) {
                    is CouponToggleResult.Success.NoChangeNeeded -> {
                        // A coupon already in the wallet still triggers a sync of locally changed
                        // coupons while it is not yet in the local wallet (its change awaits sync),
                        // mirroring DeactivateCoupon.
                        if (!coupon.isInWalletLocal) {
                            walletManager.syncLocallyChangedCoupons(Trigger.Undefined).await()
                        }
                    }
                    else -> {
                        tracking.trackAdjustToken(AdjustToken.CouponActivated)
                    }
                }
            }
        }

    /**
     * The checks run in this order, so a coupon already in the wallet returns NoChangeNeeded even
     * when it is exclusive or a preview. The wallet DAO is asked about singletons only for
     * singleton coupons.
     */
    private suspend fun internalActivate(coupon: Coupon): Either<CouponToggleResult.Failure, CouponToggleResult.Success> {
        if (coupon.isInWallet) return Either.Right(CouponToggleResult.Success.NoChangeNeeded(coupon))
        if (coupon.isExclusive) return Either.Left(CouponToggleResult.Failure.Exclusive)
        if (coupon.isPreview) return Either.Left(CouponToggleResult.Failure.Preview)
        if (coupon.isSingleton && walletDao.isSingletonCouponInWallet(coupon.ean)) {
            return Either.Left(CouponToggleResult.Failure.OnePerWallet)
        }

        // Any unexpected error of the local update is reported as Unknown
        val localUpdateResult: Either<CouponToggleResult.Failure, Coupon> = fold(
            { addOrRemoveFromWalletLocally(coupon, true) },
            { Either.Left(CouponToggleResult.Failure.Unknown) },
            { failure: CouponToggleResult.Failure -> Either.Left(failure) },
            { toggledCoupon -> Either.Right(toggledCoupon) }
        )

        // This event is posted before the local result is inspected, so listeners hear of a change
        // even when the local update failed.
        EventBus.getDefault().post(WalletChangedEvent())

        // A local failure ends the call here, before the rating counter or the sync is touched.
        val locallyToggledCoupon = when (localUpdateResult) {
            is Either.Right<Coupon> -> localUpdateResult.value
            is Either.Left<CouponToggleResult.Failure> -> return localUpdateResult
        }

        // A failed sync still counts as a local activation
        val remoteUpdateResult: Either<Unit, CouponToggleResult.Success.Full> = fold(
            {
                // The rating counter is raised before the sync. If reading or writing it throws,
                // the result also falls back to Locally.
                with(appRatingController.preferences) {
                    val currentEventCount = getInt(APP_RATING_EVENTS_COUNT_KEY, 0)
                    // The counter is read and then incremented: a stored 3 becomes 4, and a
                    // missing key counts from 0 to 1.
                    edit().putInt(APP_RATING_EVENTS_COUNT_KEY, currentEventCount + 1).apply()
                }

                walletManager.syncLocallyChangedCoupons(Trigger.Undefined).await()
                CouponToggleResult.Success.Full(locallyToggledCoupon)
            },
            { Either.Left(Unit) },
            { _: Unit -> Either.Left(Unit) },
            { fullSuccess -> Either.Right(fullSuccess) }
        )

        // Left(Unit) from the sync becomes Success.Locally with the locally toggled coupon, while
        // a Right passes Full through unchanged.
        return Either.Right(
            remoteUpdateResult.fold<CouponToggleResult.Success>(
                { CouponToggleResult.Success.Locally(locallyToggledCoupon) },
                { fullSuccess -> fullSuccess }
            )
        )
    }
}
