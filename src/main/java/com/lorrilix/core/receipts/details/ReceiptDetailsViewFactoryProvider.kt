/*
 * Holds the reassignable view factory for receipt details, defaulting to
 * DefaultReceiptDetailsViewFactory.
 */
package com.lorrilix.core.receipts.details

import com.lorrilix.util.util.mutableLazy

object ReceiptDetailsViewFactoryProvider {
    @JvmStatic
    var factory by mutableLazy<ReceiptDetailsViewFactory> {
        DefaultReceiptDetailsViewFactory()
    }
}
