/*
 * Builds the stages of wallet synchronisation as Rx mapping functions that create one another.
 * Kind 0 passes the incoming wallet coupons to storage while holding the WalletManager's lock,
 * then chains kind 1 with the same trigger. Kind 1 first runs a wallet-changed notification, then
 * loads coupons by the entries' ids and hands them to kind 3 together with those entries. Kind 2
 * refetches coupons with false and its trigger. The meaning of argument depends on kind: a Trigger
 * for 0 to 2, a list of wallet entries for any other value.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.coupon.model.WalletCouponDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import java.util.Optional
import timber.log.Timber

/**
 * Step of the wallet synchronisation chain, selected by [kind]:
 * 0 saves the wallet status, 1 loads the coupons of the wallet entries,
 * 2 falls back to fetching coupons on error and any other value stores deactivated coupons.
 */
class WalletManagerFunction(
    val walletManager: WalletManager,
    val argument: Any,
    val kind: Int
) : Function<Any, Any> {

    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val trigger = argument as Trigger
                val walletCoupons = t as List<WalletCouponDto>
                synchronized(walletManager) {
                    Timber.Forest.d("Saving wallet status to database")
                    val walletDataStorage = walletManager.walletDataStorage
                    return walletDataStorage.rxGetWalletCoupons(walletCoupons)
                        .flatMapObservable(WalletManagerFunction(walletManager, trigger, 1) as Function<Any, Observable<Any>>)
                }
            }

            1 -> {
                val trigger = argument as Trigger
                val walletCoupons = t as List<WalletCouponDto>?
                val walletChangedNotifier = CompletableFromRunnable(WalletChangedNotifier())
                // A null or empty entry list skips loading and emits one empty Optional, so
                // downstream still gets exactly one item after the notification.
                val flatMapObservable: Observable<Any> = if (walletCoupons != null && walletCoupons.size != 0) {
                    // Ids are collected in entry order, and duplicates and null ids are kept as
                    // they are.
                    val couponIds = ArrayList<String?>()
                    for (walletCouponDto in walletCoupons) {
                        couponIds.add(walletCouponDto.id)
                    }

                    val returnedCoupons = walletManager.couponManager.loadCouponsByIds(couponIds, trigger)
                    // The completable branch emits no items once converted, so when entries exist
                    // the observable only signals completion or error after the notification.
                    returnedCoupons.flatMapCompletable(
                        WalletManagerFunction(walletManager, walletCoupons, 3) as Function<Any, Completable>
                    ).toObservable<Any>()
                } else {
                    Observable.just<Any>(Optional.empty<Any>())
                }

                // andThen subscribes to the coupon stream only after the notifier completes, so
                // the change is announced before coupons are loaded or stored.
                return walletChangedNotifier.andThen(flatMapObservable)
            }

            2 -> {
                val trigger = argument as Trigger
                // Errors from the refetch become normal completion, so a failing fallback does not
                // fail the outer chain.
                return walletManager.fetchCoupons(false, trigger).onErrorComplete()
            }

            else -> {
                val deactivatedCoupons = argument as List<WalletCouponDto>
                val coupons = t as List<CouponDto>
                // ignoreElement drops the storage result, so only completion or an error reaches
                // the flatMapCompletable in kind 1.
                return walletManager.walletDataStorage.rxInsertDeactivatedCouponsToDb(coupons, deactivatedCoupons)
                    .ignoreElement()
            }
        }
    }
}
