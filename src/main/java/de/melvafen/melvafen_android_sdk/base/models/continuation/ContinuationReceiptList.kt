/*
 * Holds a list of receipts with an optional continuation token and a total count.
 */
package de.melvafen.melvafen_android_sdk.base.models.continuation

import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt

/**
 * Omitted arguments give a null token and a count of zero.
 */
data class ContinuationReceiptList(
    val receipts: List<Receipt>,
    val continuationToken: String? = null,
    val totalCount: Int = 0
) {

    override fun toString(): String {
        return "ContinuationReceiptList(receipts=$receipts, continuationToken=$continuationToken, totalCount=$totalCount)"
    }
}
