package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount

/**
 * A promotion entry is used by orders to identify where any potential price adjustments may have
 * occurred and are disclosed under promotions
 */
data class PromotionEntry(
    val priceAdjustment: MonetaryAmount,
    val description: String,
)
