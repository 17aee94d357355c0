/*
 * Loads one receipt by id from the server and returns it parsed as a Receipt.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt

internal suspend fun getReceiptResult(
    accessToken: ApiResult<String>,
    receiptId: String
): Receipt {
    // Only an ApiResult.Success token works here; other variants make the cast throw.
    return ReceiptProvider.client.getReceiptById((accessToken as ApiResult.Success<String>).value, receiptId)
}
