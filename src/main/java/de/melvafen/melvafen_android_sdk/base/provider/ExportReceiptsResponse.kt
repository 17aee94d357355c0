/*
 * Asks the server to export the user's receipts for the given strings and returns the raw
 * Response; the token must be Success.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult

import retrofit2.Response

internal suspend fun exportReceiptsResponse(
    accessToken: ApiResult<String>,
    array: Array<String>
): Response<Unit> {
    return ReceiptProvider.client.exportUsersReceipts((accessToken as ApiResult.Success<String>).value, array)
}
