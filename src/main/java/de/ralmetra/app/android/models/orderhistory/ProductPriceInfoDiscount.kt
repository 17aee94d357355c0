package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount

/**
 * Pricing information of a specific product
 *
 * The discount can be a coupon, a campaign or both.
 */
data class ProductPriceInfoDiscount(
    val type: Type?,
    val finalPrice: MonetaryAmount,
    val savings: MonetaryAmount,
) {
    /**
     * COUPON_AND_CAMPAIGN covers both at once. The type field itself may be null.
     */
    enum class Type { COUPON, CAMPAIGN, COUPON_AND_CAMPAIGN }
}
