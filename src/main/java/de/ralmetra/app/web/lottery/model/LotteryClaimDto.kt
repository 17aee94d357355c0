/*
 * Serializable claim result with optional points and coupons, which may arrive as a "coupons" list
 * or a single "coupon".
 */
package de.ralmetra.app.web.lottery.model

import de.ralmetra.app.web.coupon.model.CouponDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Collections

@Serializable
data class LotteryClaimDto(
    val points: Int? = null,
    @SerialName("coupons")
    private val couponList: List<CouponDto>? = null,
    val coupon: CouponDto? = null,
) {
    /**
     * Uses a non-empty list first, else wraps the single coupon, else returns an empty list,
     * always as a read-only view.
     */
    val coupons: List<CouponDto>
        get() = Collections.unmodifiableList(
            couponList?.takeIf { it.isNotEmpty() }
                ?: coupon?.let { listOf(it) }
                ?: emptyList(),
        )
}
