/*
 * Loads a receipt's exported PDF into screen state, and queries or deletes that receipt through
 * the adapter, using the receipt ID kept in the saved state. A reload counter drives each export.
 * While a delete runs, a deleting flag makes the state show Loading.
 */
package de.ralmetra.melvafen.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.melvafen.MelvafenSdkAdapter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class ReceiptPdfViewModel @Inject constructor(
    internal val adapter: MelvafenSdkAdapter,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each new value restarts the export, and flatMapLatest cancels any export still running.
     */
    private val reloadRequests = MutableStateFlow(0)
    private val deleting = MutableStateFlow(false)

    /**
     * Collected while subscribed and for 5 seconds after; a later subscriber restarts collection
     * and exports again.
     */
    val uiState: StateFlow<ReceiptPdfUiState> = reloadRequests.flatMapLatest {
        flow {
            emit(ReceiptPdfUiState.Loading)
            val state = try {
                val receiptId = getReceiptId()
                val exportedPdf = adapter.exportPdf(receiptId)
                savedStateHandle["exportedPdf"] = exportedPdf
                ReceiptPdfUiState.Success(exportedPdf, receiptId)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled export stops instead of showing Error;
                // any other failure, including a missing receipt ID, becomes Error.
                if (e is CancellationException) throw e
                Timber.e(e, "Error while loading PDF for display.")
                ReceiptPdfUiState.Error
            }
            emit(state)
        }
    }.combine(deleting) { stateFromReceiptPdf, isDeleting ->
            if (isDeleting) ReceiptPdfUiState.Loading else stateFromReceiptPdf
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ReceiptPdfUiState.Loading)

    /** Loads the PDF again (the error screen's retry button). */
    fun retry() {
        // Incrementing always gives the StateFlow a new value, since setting an equal value would
        // emit nothing.
        reloadRequests.update { it + 1 }
    }

    suspend fun getFileNameOrThrow(): String? {
        val receiptId = getReceiptId()
        return adapter.findReceipt(receiptId).pdfFileName
    }

    suspend fun getReceiptDateOrThrow() = adapter.findReceipt(getReceiptId()).date

    suspend fun deleteOrThrow() {
        deleting.value = true
        try {
            adapter.deleteReceipt(getReceiptId())
        } catch (e: Exception) {
            if (e !is CancellationException) {
                Timber.e(e, "Error while deleting PDF.")
            }
            throw e
        } finally {
            // Reset in finally so a failed or cancelled delete stops showing Loading.
            deleting.value = false
        }
    }

    /**
     * Throws IllegalStateException when the key is absent.
     */
    fun getReceiptId(): String {
        return savedStateHandle.get<String>("receiptId")
            ?: error("Tried to access the receipt ID on the PDF screen, but it is not present.")
    }
}
