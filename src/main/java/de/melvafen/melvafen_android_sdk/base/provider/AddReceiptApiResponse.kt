/*
 * Sends a receipt id, with an optional self-generated flag and vendor customer id, to the
 * service's add-by-id call and returns its parsed response.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.ReceiptAddedResponse

internal suspend fun addReceiptApiResponse(
    accessToken: ApiResult<String>,
    receiptId: String,
    isSelfGenerated: Boolean?,
    vendorCustomerId: String?
): ReceiptAddedResponse {
    // The token must already be an ApiResult.Success; any other variant makes this cast throw
    // ClassCastException.
    return ReceiptProvider.client.addReceiptById(
        (accessToken as ApiResult.Success<String>).value,
        receiptId,
        isSelfGenerated,
        vendorCustomerId
    )
}
