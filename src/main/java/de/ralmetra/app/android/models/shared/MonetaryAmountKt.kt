/*
 * Tests for zero numerically, so 0.00 and 0 both count.
 */
package de.ralmetra.app.android.models.shared

import java.math.BigDecimal

val MonetaryAmount.isZero: Boolean
    get() = value.compareTo(BigDecimal.ZERO) == 0
