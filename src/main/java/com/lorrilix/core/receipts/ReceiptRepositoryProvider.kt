/*
 * Holds one shared, reassignable receipt repository, defaulting to one built with Dispatchers.IO.
 */
package com.lorrilix.core.receipts

import com.lorrilix.util.util.mutableLazy
import kotlinx.coroutines.Dispatchers

object ReceiptRepositoryProvider {
    @JvmStatic
    var repository by mutableLazy {
        ReceiptRepository(Dispatchers.IO)
    }
}
