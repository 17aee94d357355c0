/*
 * Builds a remembered copy action that puts plain text on the system clipboard under the given
 * label and reports the outcome with a toast. The action runs the copy and its toast on every
 * call, and it catches any failure instead of passing it on.
 */
package de.ralmetra.designsystem.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.ralmetra.designsystem.R

// Android 13 and later show their own confirmation when something is copied.
val legacyClipboard = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2

@Composable
fun rememberCopyAction(label: String): (String) -> Unit {
    val context = LocalContext.current
    // The clipboard manager is looked up once, when this call first enters the composition, and is
    // reused after that.
    val cm = remember {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    val copiedStringResource = R.string.copied_string_resource_description

    val copiedMsg = stringResource(copiedStringResource)
    val failedMsg = stringResource(R.string.failed)

    // The lambda is remembered without keys. It keeps the first label, context and messages even
    // if they change on later recompositions.
    return remember<(String) -> Unit> {
        { content ->
            try {
                cm.setPrimaryClip(ClipData.newPlainText(label, content))
                if (legacyClipboard) {
                    Toast.makeText(context, copiedMsg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception from setting the clip or showing the toast ends here and shows the
                // failure message. Nothing is rethrown.
                Toast.makeText(context, failedMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
