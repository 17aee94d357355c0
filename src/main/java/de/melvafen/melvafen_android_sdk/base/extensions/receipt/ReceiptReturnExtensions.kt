package de.melvafen.melvafen_android_sdk.base.extensions.receipt

import android.util.Log

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.reference.ReceiptReferenceType
import de.melvafen.melvafen_android_sdk.base.provider.ReceiptProvider

/**
 * Retrieves a list of the original receipt objects.
 *
 * @return A list of original [Receipt] objects, or an empty list if the current receipt is not a return receipt or no original receipts can be found.
 */
internal suspend fun Receipt.getOriginalReceipts(): List<Receipt> {
    // This guard skips all fetching when no Original reference exists.
    if (!isReturnReceipt())
        return emptyList()

    // Each Original reference is fetched in turn, one request at a time. Failed fetches are logged
    // and dropped, so the result can be shorter than the reference list. Null references give an
    // empty list.
    return this.misc.receiptReferences?.filter { it.type == ReceiptReferenceType.Original }
        ?.mapNotNull { ref ->
            when (val result = ReceiptProvider.getReceipt(ref.receiptId, true)) {
                is ApiResult.Success -> result.value
                else -> null.also { Log.e("[Melvafen SDK]", "Failed to get original receipt ${ref.receiptId} for receipt $id") }
            }
        } ?: emptyList()
}

/**
 * Retrieves the list of return receipts referenced by this receipt.
 *
 * @return A list of return receipt objects referenced by this receipt, or an empty list if no such references exist.
 */
internal suspend fun Receipt.getReturnReceipts(): List<Receipt> {
    // This guard skips all fetching when no Return reference exists.
    if (!hasReturnReceipts())
        return emptyList()

    // This works like the original-receipt lookup, but only for Return references. Failed fetches
    // are logged and left out.
    return this.misc.receiptReferences?.filter { it.type == ReceiptReferenceType.Return }
        ?.mapNotNull { ref ->
            when (val result = ReceiptProvider.getReceipt(ref.receiptId, true)) {
                is ApiResult.Success -> result.value
                else -> null.also { Log.e("[Melvafen SDK]", "Failed to get return receipt ${ref.receiptId} for receipt $id") }
            }
        } ?: emptyList()
}

/**
 * Checks for the presence of any return receipts referenced by this receipt.
 *
 * @return true if any return receipts are referenced, false otherwise
 */
internal fun Receipt.hasReturnReceipts() = this.misc.receiptReferences?.any { it.type == ReceiptReferenceType.Return } ?: false

/**
 * Checks if this is a return receipt.
 *
 * @return The boolean result of the check for any receipt references with type [ReceiptReferenceType.Original].
 */
internal fun Receipt.isReturnReceipt() = this.misc.receiptReferences?.any { it.type == ReceiptReferenceType.Original } ?: false
