/*
 * Models the receipt PDF screen as loading, failed, or loaded with the PDF Uri and receipt id.
 */
package de.ralmetra.melvafen.ui

import android.net.Uri

sealed interface ReceiptPdfUiState {
    data object Loading : ReceiptPdfUiState
    data object Error : ReceiptPdfUiState
    data class Success(
        val uri: Uri,
        val receiptId: String,
    ) : ReceiptPdfUiState
}
