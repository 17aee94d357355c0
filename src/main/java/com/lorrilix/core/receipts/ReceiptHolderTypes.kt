package com.lorrilix.core.receipts

/**
 * The view types of the receipt list.
 */
object ReceiptHolderTypes {
    const val HEADER_TYPE = 0
    const val RECEIPT_TYPE = 1
    const val RECEIPT_SLIP_TYPE = 2
    const val LOADING_TYPE = 3
}
