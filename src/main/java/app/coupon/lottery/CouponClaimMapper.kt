/*
 * RxJava Function whose mode picks one step of a lottery claim. Mode 0 takes an optional coupon
 * and returns a Completable that saves it with one fewer redemption. Any mode other than 0 or 1
 * first saves each claimed coupon of a LotteryClaimDto, then hands the dto to a new mapper in mode
 * 1. Mode 1 maps each coupon through the coupon manager and collects the results into a Single.
 */
package app.coupon.lottery

import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Optional

class CouponClaimMapper(
    val manager: LotteryManager,
    val mode: Int
) : Function<Any, Any> {
    override fun apply(any: Any) = when (mode) {
        // Decrement the remaining redemptions of the stored coupon, if any are left
        0 -> {
            val it = any as Optional<Coupon>
            // Requires a present coupon, since get() throws NoSuchElementException on an empty
            // Optional. For example, 3 remaining saves a copy with 2, while 0 saves nothing and
            // completes at once.
            if (it.get().remainingRedemptions > 0) {
                    manager.couponManager.saveCoupon(
                        it.get().copy(remainingRedemptions = it.get().remainingRedemptions - 1)
                    )
            } else {
                Completable.complete()
            }
        }

        1 -> {
            val dto = any as LotteryClaimDto
            val couponDto = dto.coupons
            Observable.fromIterable(couponDto)
                .map(androidx.test.platform.io.a_2(18))
                .flatMap(CouponManagerFunction(manager.couponManager, 1), Int.MAX_VALUE)
                .map(androidx.test.platform.io.a_2(13))
                .map(androidx.test.platform.io.a_2(19))
                .map(LotteryClaimFunction(0, manager, dto))
                .toList()
                .map(androidx.constraintlayout.compose.a_2(dto, 2))
        }

        // Save the claimed coupons first, then continue with mode 1
        else -> {
            val dto = any as LotteryClaimDto
            val couponDto = dto.coupons
            // With no coupons, the dto is passed on unchanged and the mode 1 pipeline is skipped.
            if (couponDto.isNotEmpty()) {
                Observable.fromIterable(couponDto)
                    .flatMapCompletable(CouponManagerFunction(manager.couponManager, 0))
                    .toSingleDefault(dto)
                    .flatMap(CouponClaimMapper(manager, 1))
            } else {
                Single.just(dto)
            }
        }
    }
}
