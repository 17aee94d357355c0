/*
 * Deletes a single receipt on the server by wrapping its id in a one-element list for the bulk
 * delete call.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

import retrofit2.Response

internal suspend fun deleteReceiptResult(
    accessToken: ApiResult<String>,
    receiptId: String
): Response<Unit> {
    // Requires a Success token; the raw Response is returned so callers can check the status code.
    return ReceiptProvider.client.deleteReceipts(
        (accessToken as ApiResult.Success<String>).value,
        listOf(receiptId)
    )
}
