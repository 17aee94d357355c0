/*
 * Contract for building the Intent that opens a receipt's details from its ids.
 */
package com.lorrilix.core.receipts.details

import android.content.Context
import android.content.Intent

interface ReceiptDetailsIntentFactory {
    fun createIntent(context: Context, receiptId: String, transactionId: String): Intent
}
