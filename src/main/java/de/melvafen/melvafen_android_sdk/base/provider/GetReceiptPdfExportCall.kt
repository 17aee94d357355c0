/*
 * Fetches one receipt as a PDF body, with flags that choose the printed version and whether return
 * receipts are included.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

import okhttp3.ResponseBody

internal suspend fun getReceiptPdfExportCall(
    accessToken: ApiResult<String>,
    receiptId: String,
    isPrintedVersion: Boolean,
    includeReturnReceipts: Boolean
): ResponseBody {
    // The caller owns the returned ResponseBody and must read or close it; the token must be
    // ApiResult.Success.
    return ReceiptProvider.client.exportReceiptAsPDF(
        (accessToken as ApiResult.Success<String>).value,
        receiptId,
        isPrintedVersion,
        includeReturnReceipts
    )
}
