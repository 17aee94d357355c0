/*
 * Wraps each suspending CouponWebService call in an RxJava 2 type for callers that still use
 * RxJava. The wrappers are cold, so a new request runs on each subscription. The Observables emit
 * exactly one response and then complete. An exception from the service reaches subscribers as
 * onError.
 */
package de.ralmetra.app.android.web.coupon

import de.ralmetra.app.android.web.coupon.models.CouponDataRequest
import de.ralmetra.app.android.web.coupon.models.CouponDataResponse
import de.ralmetra.app.android.web.coupon.models.CouponWeb
import de.ralmetra.app.android.web.coupon.models.ScannerCoupon
import de.ralmetra.app.android.web.coupon.models.ScannerSyncResult
import de.ralmetra.app.android.web.coupon.models.WalletCoupon
import de.ralmetra.app.android.web.coupon.models.WalletSyncList
import de.ralmetra.app.android.web.coupon.models.WalletSyncResultList
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

@Deprecated("")
open class LegacyCouponWebService(
    private val couponWebService: CouponWebService
) {

    fun addFromScanner(
        accountId: String,
        accountHash: String,
        coupon: ScannerCoupon
    ): Observable<List<ScannerSyncResult>> =
        rxObservable {
            // send emits the single result. When the block returns, the Observable completes.
            send(couponWebService.addFromScanner(accountId, accountHash, coupon))
        }

    fun addOrRemoveFromWallet(
        accountId: String,
        accountHash: String,
        walletSyncList: WalletSyncList
    ): Single<WalletSyncResultList> =
        rxSingle {
            // rxSingle turns the block's return value into the Single's success value.
            couponWebService.addOrRemoveFromWallet(accountId, accountHash, walletSyncList)
        }

    fun fetchCoupons(
        accountId: String,
        accountHash: String,
        couponData: CouponDataRequest
    ): Observable<CouponDataResponse> =
        rxObservable {
            // The CouponDataRequest argument makes this call the POST coupondata overload.
            send(couponWebService.fetchCoupons(accountId, accountHash, couponData))
        }

    fun fetchWallet(
        accountId: String,
        accountHash: String,
        cacheControl: String?
    ): Observable<List<WalletCoupon>> =
        rxObservable {
            // A null cacheControl is passed on unchanged, so the request is sent without that
            // header.
            send(couponWebService.fetchWallet(accountId, accountHash, cacheControl))
        }

    fun fetchCoupons(
        accountId: String,
        accountHash: String,
        cacheControl: String?
    ): Observable<List<CouponWeb>> =
        rxObservable {
            // A String? third argument makes this call the GET coupons overload, not the POST one.
            send(couponWebService.fetchCoupons(accountId, accountHash, cacheControl))
        }

}
