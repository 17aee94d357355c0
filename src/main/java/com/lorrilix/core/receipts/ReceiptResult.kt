/*
 * Pairs a list of orders with a total count that is held separately.
 */
package com.lorrilix.core.receipts

import com.lorrilix.core.db.greendao.Order

data class ReceiptResult(
        val orders: List<Order>,
        val totalCount: Long
)
