package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.coupon.model.CouponDto
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.rxSingle
import java.util.Optional

/**
 * The step after a successful scanner sync (CouponFunction kind 4): takes the stored coupon with
 * the scanned coupon's id, if any. A stored coupon is reported as already there (redeemed or
 * not) and nothing is written; otherwise the scanned coupon is saved and reported as OK, or
 * FAILED when saving fails.
 *
 * The compiled class is missing; the job is the older
 * version's ScannerManager.addIfAbsent (android/coupon), on the current CouponRepository.
 * Only kind 1 is built.
 */
class ScannedCouponFunction(
    @JvmField val kind: Int,
    @JvmField val manager: ScannerManager,
    @JvmField val scannedCoupon: CouponDto,
) : Function<Any, ObservableSource<ScanCouponResult>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): ObservableSource<ScanCouponResult> {
        val stored = input as Optional<Coupon>
        if (stored.isPresent) {
            val coupon = stored.get()
            val result = if (coupon.isRedeemed) {
                ScanCouponResult.ScanResult.ALREADY_EXITS_AND_REDEEMED
            } else {
                ScanCouponResult.ScanResult.ALREADY_EXITS_AND_NOT_REDEEMED
            }
            return Observable.just(ScanCouponResult(result, coupon))
        }
        return rxSingle {
            manager.couponRepository.syncCouponsWithDatabase(listOf(scannedCoupon), false)
        }
            .map { saved ->
                saved.firstOrNull()
                    ?.let { ScanCouponResult(ScanCouponResult.ScanResult.OK, it) }
                    ?: ScanCouponResult(ScanCouponResult.ScanResult.FAILED, null)
            }
            .onErrorReturn { ScanCouponResult(ScanCouponResult.ScanResult.FAILED, null) }
            .toObservable()
    }
}
