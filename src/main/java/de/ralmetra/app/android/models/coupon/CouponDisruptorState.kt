/*
 * Models the coupon situation for one product as one of four parcelable states, each carrying the
 * product's EAN, and the companion's create functions choose the state from a nullable coupon
 * list.
 */
package de.ralmetra.app.android.models.coupon

import android.os.Parcelable
import de.ralmetra.app.android.models.product.ProductEan
import kotlinx.parcelize.Parcelize

/**
 * Describes states of coupons with respect to a single product
 */
sealed interface CouponDisruptorState : Parcelable {

    val productEan: ProductEan

    @Parcelize
    data class Absent(override val productEan: ProductEan) : CouponDisruptorState

    @Parcelize
    data class SingleCouponPresent(
            override val productEan: ProductEan,
            val coupon: Coupon
    ) : CouponDisruptorState

    @Parcelize
    data class CouponsPresent(
            override val productEan: ProductEan,
            val coupons: List<Coupon>
    ) : CouponDisruptorState

    @Parcelize
    data class CouponActivated(
        override val productEan: ProductEan,
        val coupon: Coupon,
        val areMultiplePresent: Boolean,
    ) : CouponDisruptorState

    companion object {
        /**
         * A null or empty list gives Absent, and otherwise an activated coupon takes precedence
         * over counting: three coupons with the second activated yield CouponActivated(second,
         * areMultiplePresent = true).
         */
        fun create(
            coupons: List<Coupon>?,
            productEan: ProductEan,
            findActivatedCoupon: (Coupon) -> Boolean,
        ): CouponDisruptorState = when {
            coupons.isNullOrEmpty() -> Absent(productEan)
            else -> {
                // When several coupons match the predicate, the earliest one in list order is
                // taken.
                coupons.firstOrNull(findActivatedCoupon)?.let { activatedCoupon ->
                    CouponActivated(
                        productEan = productEan,
                        coupon = activatedCoupon,
                        areMultiplePresent = coupons.size > 1
                    )
                } ?: if (coupons.size > 1) {
                    CouponsPresent(productEan, coupons)
                } else {
                    // Reached only with exactly one coupon and none activated, so first() cannot
                    // throw.
                    SingleCouponPresent(productEan, coupons.first())
                }
            }
        }

        /**
         * Takes its arguments in the opposite order to the other overload and uses
         * Coupon::isActivated as the predicate.
         */
        fun create(productEan: ProductEan, coupons: List<Coupon>?): CouponDisruptorState =
            create(coupons, productEan, Coupon::isActivated)
    }
}
