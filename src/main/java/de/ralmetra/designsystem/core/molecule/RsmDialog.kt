/*
 * Builds simple dialogs on Material 3's BasicAlertDialog. RsmDialog turns an optional title and a
 * body string into the text slot and forwards everything to RsmAlertDialog. RsmAlertDialog stacks
 * the text, the optional button slot and the caller's content in one Column. dialogButtons gives a
 * right-aligned row of text buttons that callers can place in these slots.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

@Composable
fun RsmDialog(
    title: String?,
    text: String,
    onDismissRequest: () -> Unit,
    modifier: DialogProperties = RsmDialogDefaults.properties,
    confirmButton: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The confirmButton argument fills the dismissButton slot. It therefore appears between the
    // text and the content, and nothing is shown there when it is null. The DialogProperties
    // passed as modifier go on unchanged.
    RsmAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = modifier,
        content = content,
        dismissButton = confirmButton,
        text = {
            if (title != null) Text(text = title)
            Text(text = text)
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RsmAlertDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)?,
    text: @Composable () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // The order is fixed as text, then the optional button, then the content. The Column adds
        // no padding or spacing of its own.
        Column {
            text()
            dismissButton?.invoke()
            content()
        }
    }
}

/**
 * The button row of a dialog: the optional neutral button first, the positive button at the end.
 */
@Composable
fun dialogButtons(
    positiveButtonTitle: String,
    onPositiveButtonClick: () -> Unit,
    neutralButtonTitle: String? = null,
    onNeutralButtonClick: () -> Unit = {},
) {
    // End arrangement pushes both buttons to the trailing edge. When a neutral title is given, the
    // neutral button sits immediately before the positive one.
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End,
    ) {
        if (neutralButtonTitle != null) {
            androidx.compose.material3.TextButton(onClick = onNeutralButtonClick) { Text(text = neutralButtonTitle) }
        }
        androidx.compose.material3.TextButton(onClick = onPositiveButtonClick) { Text(text = positiveButtonTitle) }
    }
}
