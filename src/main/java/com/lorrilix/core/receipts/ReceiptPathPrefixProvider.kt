/*
 * Open provider of three receipt path prefixes whose getters subclasses may override.
 */
package com.lorrilix.core.receipts

open class ReceiptPathPrefixProvider {
    open val orderPathPrefix: String
        get() = ""

    open val invoicePathPrefix: String
        get() = ""

    open val invoiceAvailablePathPrefix: String
        get() = ""
}
