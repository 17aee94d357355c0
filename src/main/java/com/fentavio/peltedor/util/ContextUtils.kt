package com.fentavio.peltedor.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal object ContextUtils {

    /** Puts [text] on the clipboard as plain text under [label]. */
    fun copyToClipboard(context: Context, label: String, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
