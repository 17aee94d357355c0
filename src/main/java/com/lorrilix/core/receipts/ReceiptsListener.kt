/*
 * Single-method callback that receives the receipt and transaction ids of a clicked item.
 */
package com.lorrilix.core.receipts

fun interface ReceiptsListener {
    fun onReceiptItemClick(receiptId: String, transactionId: String)
}
