/*
 * Snapshot of one site's cart items and vouchers, stamped with a time.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.db.greendao.PersistedCartItem
import com.lorrilix.core.db.greendao.PersistedVoucher

data class PersistedCart(
    val timestamp: Long,
    val siteId: String,
    val cartItems: List<PersistedCartItem>,
    val vouchers: List<PersistedVoucher>
) {
    /**
     * Sums the item quantities rather than counting items, so quantities 2 and 3 give 5, and an
     * empty cart gives 0.
     */
    val totalNumberOfProducts: Int
        get() = cartItems.fold(0) { acc, item -> acc + item.quantity }
}
