/*
 * Exposes the suspending coupon calls of CouponApi as RxJava 2 streams for callers still on Rx.
 * Each method forwards its arguments unchanged to the injected CouponApi, passing any Trigger as
 * its value. Three methods wrap the call in rxObservable and one wraps it in rxSingle.
 */
package de.ralmetra.app.web.rx2

import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.web.coupon.api.CouponApi
import de.ralmetra.app.web.coupon.model.CouponDataRequestDto
import de.ralmetra.app.web.coupon.model.CouponDataResponseDto
import de.ralmetra.app.web.coupon.model.ScannerCouponDto
import de.ralmetra.app.web.coupon.model.ScannerSyncResultDto
import de.ralmetra.app.web.coupon.model.WalletCouponDto
import de.ralmetra.app.web.coupon.model.WalletSyncListDto
import de.ralmetra.app.web.coupon.model.WalletSyncResultListDto

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

@Deprecated("Retrofit Rx Java 2 to be removed!")
open class LegacyCouponApi(private val couponApi: CouponApi) {

    /**
     * The suspending call starts only on subscription and sends its one result, after which the
     * Observable completes; a thrown error reaches subscribers as onError.
     */
    fun addFromScanner(
        accountId: String,
        accountHash: String,
        coupon: ScannerCouponDto,
    ): Observable<List<ScannerSyncResultDto>> =
        rxObservable { send(couponApi.addFromScanner(accountId, accountHash, coupon)) }

    fun addOrRemoveFromWallet(
        accountId: String,
        accountHash: String,
        walletSyncList: WalletSyncListDto,
        trigger: Trigger,
    ): Single<WalletSyncResultListDto> = rxSingle {
        // The block's return value becomes the Single's success value.
        couponApi.addOrRemoveFromWallet(accountId, accountHash, walletSyncList, trigger.value)
    }

    fun fetchCoupons(
        accountId: String,
        accountHash: String,
        couponData: CouponDataRequestDto,
        trigger: Trigger,
    ): Observable<CouponDataResponseDto> = rxObservable {
        send(couponApi.fetchCoupons(accountId, accountHash, couponData, trigger.value))
    }

    fun fetchWallet(
        accountId: String,
        accountHash: String,
        cacheControl: String?,
        trigger: Trigger,
    ): Observable<List<WalletCouponDto>> = rxObservable {
        // cacheControl may be null and is passed through as is.
        send(couponApi.fetchWallet(accountId, accountHash, cacheControl, trigger.value))
    }
}
