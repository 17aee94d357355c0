package de.ralmetra.melvafen

import android.content.Context
import android.net.Uri

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.provider.ReceiptProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adapter class for the Melvafen SDK.
 */
class MelvafenSdkAdapter internal constructor(
    internal val context: Context,
    /** The signed-in user's Melvafen tokens; the paging source signs in with them. */
    internal val getTokens: suspend () -> TokenUserAdapter,
) : Melvafen {
    private val appPackage: String = "de.ralmetra.app.android"
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Deletes a receipt of the authenticated user from Melvafen.
     * @throws MelvafenApiException if this operation fails.
     */
    suspend fun deleteReceipt(receiptId: String) {
        val response = ReceiptProvider.deleteReceipt(receiptId)

        // Both success variants return normally. GenericError and NetworkError become an
        // MelvafenApiException that carries the raw response for the caller.
        when (response) {
            is ApiResult.Success<*>, ApiResult.EmptySuccess -> {
                // Successful, nothing to do here
            }

            is ApiResult.GenericError, ApiResult.NetworkError -> {
                throw MelvafenApiException("Deleting receipt '$receiptId' failed.", response)
            }

        }
    }

    /**
     * Fetches the PDF file for the specified receipt.
     * @param receiptId The receipt ID, as received from [findReceipt] and similar.
     * @return The URI of the PDF file.
     * @throws MelvafenApiException if this operation fails.
     */
    suspend fun exportPdf(receiptId: String): Uri {
        // Two SDK calls run here on Dispatchers.IO. findReceipt runs first, as an argument, to get
        // the PDF file name, so a failed lookup stops before the PDF is requested.
        val response = withContext(dispatcher) {
            ReceiptProvider.getReceiptPdf(
                receiptId,
                appPackage,
                false,
                false,
                findReceipt(receiptId).pdfFileName
            ).requireContent()
        }

        return response
    }

    /**
     * Retrieves the receipt with the given ID.
     * @throws MelvafenApiException if this operation fails.
     */
    suspend fun findReceipt(receiptId: String): Receipt {
        val response = findSdkReceipt(receiptId)

        // The context is used only for string resources that build the PDF file name.
        return response.toReceipt(context)
    }

    /**
     * Retrieves the receipt with the given ID.
     * @throws MelvafenApiException if this operation fails or the receipt doesn't exist.
     */
    private suspend fun findSdkReceipt(receiptId: String): de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt {
        val response = ReceiptProvider.getReceipt(receiptId, true)

        return response.requireContent()
    }
}
