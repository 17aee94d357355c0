/*
 * Queries receipts with a caller-built map of query parameters and returns the raw Response
 * wrapping a SafeParsableReceiptList.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.SafeParsableReceiptList

import retrofit2.Response

internal suspend fun getReceiptsResult(
    accessToken: ApiResult<String>,
    queryMap: Map<String, Any>
): Response<SafeParsableReceiptList> {
    // Status and body are left for the caller to inspect; the token must be Success.
    return ReceiptProvider.client.getReceipts((accessToken as ApiResult.Success<String>).value, queryMap)
}
