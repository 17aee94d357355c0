package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount

/**
 * pricing information of a specific product
 *
 * Discount details, if any, are held in [ProductPriceInfoDiscount].
 *
 * @property discount only present, when a discount for the product is available
 */
data class ProductPriceInfo(
    val unitCount: Int,
    val unitPrice: MonetaryAmount,
    val totalPrice: MonetaryAmount,
    val discount: ProductPriceInfoDiscount?,
)
