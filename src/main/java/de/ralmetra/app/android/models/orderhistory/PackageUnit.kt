/*
 * Pairs a unit label with an exact decimal amount.
 */
package de.ralmetra.app.android.models.orderhistory

import java.math.BigDecimal

/**
 * Data-class equality uses BigDecimal.equals, so amounts 1.0 and 1.00 compare unequal.
 */
data class PackageUnit(
    val unit: String,
    val amount: BigDecimal,
)
