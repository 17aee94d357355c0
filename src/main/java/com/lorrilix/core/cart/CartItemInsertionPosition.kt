/*
 * Says whether new cart items go at the top or bottom, and exposes each variant's
 * reposition-on-scan flag through one property.
 */
package com.lorrilix.core.cart

sealed class CartItemInsertionPosition {
    data class Top(val repositionOnScan: Boolean) : CartItemInsertionPosition()
    data class Bottom(val repositionOnScan: Boolean) : CartItemInsertionPosition()

    val shouldRepositionOnScan: Boolean
        get() = when (this) {
            is Bottom -> repositionOnScan
            is Top -> repositionOnScan
        }
}
