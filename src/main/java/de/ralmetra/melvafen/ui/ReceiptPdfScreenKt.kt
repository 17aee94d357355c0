/*
 * Draws the receipt PDF screen from a ReceiptPdfUiState. The screen has a top bar, a content area
 * and a delete confirmation dialog. The content area switches between a loading indicator, an
 * error view with a retry button, and the PDF viewer. ReceiptPdfScaffold holds only one piece of
 * state, the dialog's visibility flag, and passes every user action to the caller's lambdas. The
 * top bar offers share, download and delete only in the Success state, so these actions can be
 * started only once a PDF Uri exists.
 */
@file:JvmName("ReceiptPdfScreenKt")

package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.core.atom.PdfFromUri
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.core.molecule.RsmDialog
import de.ralmetra.designsystem.core.molecule.TitledTopAppBar

@Composable
fun ReceiptPdfContent(
    state: ReceiptPdfUiState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers every case of the sealed interface, so a new state must add a branch here
    // and in the top bar actions below.
    when (state) {
        ReceiptPdfUiState.Error -> {
            // Only this branch adds fixed padding to the caller's modifier. The retry button
            // passes its click straight to onRetry.
            FailureFallback(
                modifier = modifier.padding(
                    horizontal = 58.dp,
                    vertical = 80.dp,
                ),
                titleContent = { Text(text = stringResource(id = R.string.receipt_pdf_screen_error_title)) },
                textContent = { Text(text = stringResource(id = R.string.receipt_pdf_screen_error_description)) },
                onRetryClick = onRetry,
            )
        }

        ReceiptPdfUiState.Loading -> {
            // No modifier is passed here, so the caller's modifier, including the scaffold's
            // weight, has no effect on the loading view.
            Loading()
        }

        is ReceiptPdfUiState.Success -> {
            // The viewer reads the Uri carried by Success. errorContent is an empty lambda, so no
            // fallback UI is given for a failure inside the viewer, and the state stays Success.
            PdfFromUri(
                uri = state.uri,
                modifier = modifier,
                contentPadding = PaddingValues(
                    bottom = dimensionResource(R.dimen.gap_large),
                ),
                errorContent = {},
            )
        }
    }
}

@Composable
fun ReceiptPdfScaffold(
    uiState: ReceiptPdfUiState,
    onSharePdf: () -> Unit,
    onDownloadReceipt: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onRetry: () -> Unit,
    onDeleteReceipt: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps this flag across configuration changes. The menu's delete action sets
    // it to true, and dismiss, cancel or confirm set it back to false.
    var isMoreDialogVisible by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitledTopAppBar(
            title = stringResource(id = R.string.receipt_pdf_screen_title),
            onNavigationIconClick = onNavigationIconClick,
            actions = when (uiState) {
                // In Error and Loading the actions lambda draws nothing, so no menu is offered
                // until the PDF has loaded.
                ReceiptPdfUiState.Error -> { _, _ -> }
                ReceiptPdfUiState.Loading -> { _, _ -> }
                is ReceiptPdfUiState.Success -> {
                    { _, _ ->
                        ReceiptPdfMenuContent(
                            sharePdf = onSharePdf,
                            downloadReceipt = onDownloadReceipt,
                            showDeleteDialog = { isMoreDialogVisible = true },
                        )
                    }
                }
            },
        )

        // weight(1f) makes the content fill all the height left below the top bar inside the
        // full-size column.
        ReceiptPdfContent(
            state = uiState,
            onRetry = onRetry,
            modifier = Modifier.weight(1f),
        )

        if (isMoreDialogVisible) {
            // Dismissing the dialog, cancelling and confirming all hide it. Only confirming also
            // calls onDeleteReceipt, and it hides the dialog first.
            RsmDialog(
                title = stringResource(R.string.receipt_pdf_screen_delete_dialog_title),
                text = stringResource(R.string.receipt_pdf_screen_delete_dialog_body),
                onDismissRequest = { isMoreDialogVisible = false },
                confirmButton = {
                    TextButton(onClick = { isMoreDialogVisible = false }) {
                        // The confirmButton slot holds the cancel action, while the content slot
                        // holds the destructive delete button.
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                content = {
                    TextButton(
                        onClick = {
                            isMoreDialogVisible = false
                            onDeleteReceipt()
                        },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error,
                        ),
                    ) {
                        // The delete label is drawn in the theme's error color to mark the action
                        // as destructive.
                        Text(text = stringResource(R.string.receipt_pdf_screen_delete_dialog_confirm))
                    }
                },
            )
        }
    }
}
