/*
 * Deletes several receipts in one server call and returns the raw Retrofit Response.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

import retrofit2.Response

internal suspend fun deleteReceiptsResult(
    accessTokenResult: ApiResult<String>,
    receiptIds: List<String>
): Response<Unit> {
    // distinct() drops repeated ids and keeps first-occurrence order, so [a, b, a] is sent as [a,
    // b].
    return ReceiptProvider.client.deleteReceipts(
        (accessTokenResult as ApiResult.Success<String>).value,
        receiptIds.distinct()
    )
}
