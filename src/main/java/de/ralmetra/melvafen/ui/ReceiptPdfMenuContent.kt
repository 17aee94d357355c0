package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/**
 * This is the receipt PDF menu content. It has three items in call order: share, download, and
 * one that opens the delete dialog. Each item's handler also takes requestDismiss.
 */
@Composable
fun ColumnScope.ReceiptPdfMenuContent(
    sharePdf: () -> Unit,
    downloadReceipt: () -> Unit,
    showDeleteDialog: () -> Unit,
    requestDismiss: () -> Unit,
) {
    // Each handler is remembered on its own action and requestDismiss, so a new requestDismiss
    // rebuilds every handler, not only the one whose own action changed.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.receipt_pdf_screen_menu_share)) },
        onClick = remember(sharePdf, requestDismiss) { SequentialCallbackAction(sharePdf, requestDismiss, 0) as () -> Unit },
        leadingIcon = { Icon(Icons.Filled.Share, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.receipt_pdf_screen_menu_download)) },
        onClick = remember(downloadReceipt, requestDismiss) { SequentialCallbackAction(downloadReceipt, requestDismiss, 1) as () -> Unit },
        leadingIcon = { Icon(Icons.Filled.Download, contentDescription = null) },
    )
    // This item opens the delete dialog; its handler is rebuilt when either callback changes.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.receipt_pdf_screen_menu_delete)) },
        onClick = remember(showDeleteDialog, requestDismiss) { SequentialCallbackAction(showDeleteDialog, requestDismiss, 2) as () -> Unit },
        leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) },
    )
}

/**
 * The receipt PDF top bar's overflow button: share, download and delete (which opens the delete
 * dialog through [showDeleteDialog]).
 */
@Composable
fun ReceiptPdfMenuContent(
    sharePdf: () -> Unit,
    downloadReceipt: () -> Unit,
    showDeleteDialog: () -> Unit,
) {
    var menuExpanded by remember { mutableStateOf(false) }
    IconButton(onClick = { menuExpanded = true }) {
        Icon(Icons.Filled.MoreVert, contentDescription = null)
    }
    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
        ReceiptPdfMenuContent(sharePdf, downloadReceipt, showDeleteDialog) { menuExpanded = false }
    }
}
