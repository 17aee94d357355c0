package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.isActivated
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.app.web.coupon.model.ScannerSyncResultDto
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Rx callback whose behaviour is selected by [kind]:
 * as a mapper, 0 and 2 map to an [Iterable], 4 maps a scanner sync result and any other value
 * checks a coupon's state; as a predicate, 1 applies a [CouponIdFilter] and any other value
 * delegates to the wrapped function.
 */
class CouponFunction(val target: Any, val kind: Int) : Function<Any, Any>, Predicate<Any> {

    /**
     * Casts depend on kind: a target or input of another type for that kind throws
     * ClassCastException.
     */
    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        when (kind) {
            0, 2 -> {
                val mapper = target as com.urbanairship.automation.limits.storage.a_2
                return mapper.invoke(t) as Iterable<*>
            }

            4 -> {
                val scannerManager = target as ScannerManager
                val results = t as List<*>
                var scannerSyncResult: ScannerSyncResultDto? = null
                // Only the first sync result is used; an empty list is treated like a null entry
                // and yields NOT_FOUND.
                if (results.size > 0) {
                    scannerSyncResult = results[0] as ScannerSyncResultDto?
                }

                if (scannerSyncResult == null) {
                    return Observable.just(ScanCouponResult(ScanCouponResult.ScanResult.NOT_FOUND, null))
                }

                if (scannerSyncResult.isSuccess) {
                    val couponWalletDto = scannerSyncResult.data!!
                    // A disallowed coupon type is rejected before the repository is queried.
                    if (!CouponType.isSupported(couponWalletDto.couponType)) {
                        return Observable.just(
                            ScanCouponResult(ScanCouponResult.ScanResult.COUPON_TYPE_NOT_ALLOWED, null)
                        )
                    }

                    val syncCoupon = scannerManager.couponRepository.rxGetCouponById(couponWalletDto.id)
                    // Int.MAX_VALUE leaves the number of concurrent inner sources unbounded.
                    return syncCoupon.flatMap(
                        ScannedCouponFunction(1, scannerManager, couponWalletDto) as Function<Any, ObservableSource<ScanCouponResult>>,
                        Int.MAX_VALUE
                    )
                }

                // Any unsuccessful sync result ends here, carrying the backend message.
                val returnResult = ScanCouponResult(ScanCouponResult.ScanResult.ERROR_FROM_BACKEND, null)
                returnResult.message = scannerSyncResult.message
                return Observable.just(returnResult)
            }

            else -> {
                val coupon = target as Coupon
                val value = t as Boolean
                // False only when activation is required, the coupon is not activated and the
                // input is true. Example: requiresActivation = true, isActivated = false, input
                // true gives false; input false gives true.
                // (The input is WalletDataStorage's isSingletonCouponInWallet
                // (WalletAddRemoveFunction), so the flag is the one-per-wallet one, as
                // ActivateCoupon's singleton check.)
                return !coupon.isSingleton ||
                        coupon.isActivated ||
                        !value
            }
        }
    }

    @Throws(Exception::class)
    override fun test(t: Any): Boolean {
        // Kind 1 filters coupons by type id; every other kind casts the result of the wrapped
        // function to Boolean.
        return if (kind == 1) {
            (target as CouponIdFilter).invoke(t as Coupon)
        } else {
            (target as com.urbanairship.automation.limits.storage.a_2).invoke(t) as Boolean
        }
    }
}
