/*
 * Parses HTML into a Spanned after turning newlines into br tags; null or blank input yields an
 * empty SpannedString.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object HtmlCompat {
    /**
     * Parses HTML text into a [Spanned], turning line breaks into `<br />`.
     */
    fun parseHtml(text: String?): Spanned = text
        ?.takeIf(String::isNotBlank)
        ?.replace("\n", "<br />")
        ?.run {
            // API 24 and up use the flag-taking overload in compact mode; older versions fall back
            // to the deprecated single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(this)
            }
        }
        ?: SpannedString("")
}
