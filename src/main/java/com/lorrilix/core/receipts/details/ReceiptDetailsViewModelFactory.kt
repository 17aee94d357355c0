/*
 * Creates ReceiptDetailsViewModel instances carrying the given order and transaction ids, and
 * throws IllegalArgumentException for any class that cannot hold one.
 */
package com.lorrilix.core.receipts.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReceiptDetailsViewModelFactory(private val orderId: String, private val transactionId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for ReceiptDetailsViewModel or any of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(ReceiptDetailsViewModel::class.java)) {
            return ReceiptDetailsViewModel(orderId, transactionId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
