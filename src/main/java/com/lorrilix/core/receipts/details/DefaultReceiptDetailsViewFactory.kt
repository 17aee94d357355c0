/*
 * Builds a plain ReceiptDetailsView and shows its receipt-stored message only for the
 * PAYMENT_SUCCESS context; the other two contexts get it switched off.
 */
package com.lorrilix.core.receipts.details

import android.content.Context

class DefaultReceiptDetailsViewFactory : ReceiptDetailsViewFactory {

    override fun createView(context: Context, embeddingContext: ReceiptDetailsViewFactory.EmbeddingContext): ReceiptDetailsView {
        return ReceiptDetailsView(context).apply {
            showReceiptStoredMessage(embeddingContext == ReceiptDetailsViewFactory.EmbeddingContext.PAYMENT_SUCCESS)
        }
    }
}
