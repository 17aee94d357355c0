/*
 * Default intent factory that hands the receipt and transaction ids unchanged to
 * ReceiptDetailsActivity's own createIntent.
 */
package com.lorrilix.core.receipts.details

import android.content.Context
import android.content.Intent

class DefaultReceiptDetailsIntentFactory : ReceiptDetailsIntentFactory {
    override fun createIntent(context: Context, receiptId: String, transactionId: String): Intent {
        return ReceiptDetailsActivity.createIntent(context, receiptId, transactionId)
    }
}
