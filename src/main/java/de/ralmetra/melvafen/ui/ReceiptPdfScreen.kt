/*
 * Copies a receipt PDF to a destination the caller supplies, or builds a share intent for it. Both
 * functions first look for a Uri saved under "exportedPdf" in the view model's saved state. If
 * none is there, they export the PDF through the adapter. The work runs in the given lifecycle
 * scope, so it is cancelled with that lifecycle. Any exception is caught by a
 * CoroutineExceptionHandler, logged with Timber, and reported to the user through a callback or a
 * toast.
 */
package de.ralmetra.melvafen.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.hilt.android.internal.managers.ViewComponentManager
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

object ReceiptPdfScreen {

    fun onDownloadDestinationSelected(
        uri: Uri?,
        viewModel: ReceiptPdfViewModel,
        context: Context,
        scope: LifecycleCoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        onDownloaded: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // A null uri returns at once, so no coroutine is launched and neither callback fires.
        if (uri == null) return
        // Failed opens, export errors and copy I/O errors all end up here, and each calls onError
        // with the same generic message.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error while downloading PDF.")
            onError(context.getString(R.string.receipt_pdf_screen_download_error))
        }
        scope.launch(ioDispatcher + exceptionHandler) {
            val contentResolver = context.contentResolver
            // Reuse an already exported PDF, otherwise export it now
            val exportedPdfUri = viewModel.savedStateHandle.get<Uri>("exportedPdf")
                ?: viewModel.adapter.exportPdf(viewModel.getReceiptId())
            val inputStream = contentResolver.openInputStream(exportedPdfUri)
                ?: error("Failed to get input stream.")
            // The input stream is opened before the output stream, and use closes both even if
            // copyTo throws. If opening the output fails, the input is still closed.
            inputStream.use { input ->
                val outputStream = contentResolver.openOutputStream(uri)
                    ?: error("Failed to get output stream.")
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            // This is reached only after the whole copy has finished. It runs in the ioDispatcher
            // context, so the callback is not guaranteed to be on the main thread.
            onDownloaded(context.getString(R.string.receipt_pdf_screen_download_completed))
        }
    }

    fun sharePdf(
        viewModel: ReceiptPdfViewModel,
        scope: LifecycleCoroutineScope,
        context: ViewComponentManager.FragmentContextWrapper,
        onIntentReady: (intent: Intent) -> Unit,
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error while sharing PDF.")
            Toast.makeText(
                context,
                context.getString(R.string.receipt_pdf_screen_share_error),
                Toast.LENGTH_LONG
            ).show()
        }
        // No dispatcher is added here, so the export and the intent building run on the lifecycle
        // scope's own dispatcher, which is the main thread for a LifecycleCoroutineScope.
        scope.launch(exceptionHandler) {
            val exportedPdfUri = viewModel.savedStateHandle.get<Uri>("exportedPdf")
                ?: viewModel.adapter.exportPdf(viewModel.getReceiptId())
            // If getReceiptDateOrThrow throws, the error toast is shown and onIntentReady is never
            // called.
            val date = viewModel.getReceiptDateOrThrow().formatDate(context, RsmDateFormat.NUMERIC)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // This lets the receiving app read the content Uri placed in EXTRA_STREAM.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, exportedPdfUri)
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.receipt_pdf_screen_landscape_share_subject))
                putExtra(Intent.EXTRA_TEXT, context.getString(R.string.receipt_pdf_screen_landscape_share_text, date))
                // This is needed when the intent is started from a context that is not an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            onIntentReady(shareIntent)
        }
    }
}
