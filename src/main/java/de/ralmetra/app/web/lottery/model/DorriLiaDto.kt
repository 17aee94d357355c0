/*
 * Models a lottery payload for kotlinx.serialization: a receipt-sum threshold, an optional image
 * and a list of tiers, each with display text, a point threshold and optional coupons.
 */
package de.ralmetra.app.web.lottery.model

import de.ralmetra.app.web.coupon.model.CouponDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DorriLiaDto(
    @SerialName("receiptSumThreshold")
    val threshold: Int = 0,
    val imageUrl: String? = null,
    val tiers: List<Tier>
) {
    @Serializable
    data class Tier(
        val title: String? = null,
        @SerialName("typeId")
        val type: Int = -1,
        val imageUrl: String? = null,
        val iconUrl: String? = null,
        @SerialName("pointThreshold")
        val threshold: Int = 0,
        val buttonText: String? = null,
        val description: String? = null,
        val descriptionLong: String? = null,
        val coupons: List<CouponDto>? = null
    ) {
        /**
         * This getter has no backing field, so it is not serialized. It returns null when coupons
         * is null or empty.
         */
        val coupon: CouponDto?
            get() = coupons?.firstOrNull()
    }
}
