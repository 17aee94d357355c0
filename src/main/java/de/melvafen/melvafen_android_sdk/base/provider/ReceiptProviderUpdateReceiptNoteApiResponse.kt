/*
 * Sends a receipt's note, which may be null, through ReceiptProvider.client; the token must be an
 * ApiResult.Success, because any other result makes the cast throw ClassCastException.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt

internal suspend fun updateReceiptNoteApiResponse(
    accessToken: ApiResult<String>,
    receiptId: String,
    note: String?
): Receipt {
    return ReceiptProvider.client.updateNote((accessToken as ApiResult.Success).value, receiptId, note)
}
