package de.ralmetra.app.android.domain.coupons

import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId

class GetCoupon @Inject constructor(
    private val couponRepository: CouponRepository
) : SimpleUseCase<GetCoupon.Input, Coupon>() {

    override suspend fun execute(input: Input): Coupon {

        // A coupon missing from either lookup throws IllegalArgumentException instead of returning
        // null.
        val coupon = when (input) {
            is Input.ById -> couponRepository.getCouponById(input.id.value)
            is Input.ByEan -> couponRepository.getCouponByEan(input.ean.value)
        } ?: throw IllegalArgumentException("Coupon not found")

        // The stored coupon is marked as seen; the copy loaded before is returned.
        if (input.isMarkAsSeen) {
            couponRepository.setHasBeenSeen(coupon.id)
        }
        return coupon
    }

    sealed interface Input {

        val isMarkAsSeen: Boolean

        companion object {

            /**
             * Both factories keep the default isMarkAsSeen = true, so coupons fetched through them
             * are always marked as seen.
             */
            fun createById(id: CouponId) = ById(id)

            fun createByEan(ean: CouponEan) = ByEan(ean)
        }

        data class ById(
            val id: CouponId,
            override val isMarkAsSeen: Boolean = true
        ) : Input

        data class ByEan(
            val ean: CouponEan,
            override val isMarkAsSeen: Boolean = true
        ) : Input
    }
}
