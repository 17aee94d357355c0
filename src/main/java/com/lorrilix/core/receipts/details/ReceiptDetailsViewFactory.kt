/*
 * Contract for building a receipt details view, told which of three screens will host it.
 */
package com.lorrilix.core.receipts.details

import android.content.Context

interface ReceiptDetailsViewFactory {
    fun createView(context: Context, embeddingContext: EmbeddingContext): ReceiptDetailsView

    enum class EmbeddingContext {
        PAYMENT_SUCCESS,

        RECEIPT_DETAILS,

        RECEIPT_LIST
    }
}
