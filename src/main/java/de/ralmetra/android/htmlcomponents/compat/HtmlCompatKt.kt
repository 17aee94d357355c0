@file:JvmName("HtmlCompatKt")

package de.ralmetra.android.htmlcomponents.compat

import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import de.ralmetra.android.htmlcomponents.toHtmlComponents
import de.ralmetra.android.htmlcomponents.internal.linkStyles

/**
 * Converts this [String] of HTML content into a compatibility-aware [HtmlCompat] representation.
 *
 * The function first attempts to parse the HTML into structured components using
 * [toHtmlComponents] if [useComponents] is enabled. If that fails and [useWebView] is `true`,
 * the HTML will be wrapped in a [HtmlCompat.WebView]. Otherwise, it falls back to rendering
 * as a stylized [AnnotatedString] via [HtmlCompat.Plain].
 *
 * If an exception occurs during component parsing, the [onError] callback is invoked.
 *
 * **Important:** This function must be called on a background thread. It compares the current
 * thread with the main looper's thread and throws an exception if called on the main thread.
 *
 * @param useComponents Whether to attempt parsing HTML into [HtmlComponent]s.
 * @param useWebView Whether to use [HtmlCompat.WebView] instead of plain text if components fail.
 * @param onError Callback invoked if an exception occurs during component parsing.
 * @return An [HtmlCompat] representing either structured components, a WebView fallback,
 * or an annotated string version of the input HTML.
 *
 * @see HtmlCompat
 * @see toHtmlComponents
 * @see AnnotatedString
 */
fun String.toHtmlCompat(
    useComponents: Boolean,
    useWebView: Boolean,
    onError: (Exception) -> Unit
): HtmlCompat {
    // Throws IllegalStateException on the main thread before any parsing starts, and onError is
    // not called for it.
    check(Looper.getMainLooper().thread != Thread.currentThread()) { "This operation must not be called on the main thread." }

    if (useComponents) {
        try {
            // Only Exception subclasses are caught here. Errors, and anything thrown by onError
            // itself, reach the caller.
            return HtmlCompat.Components(this.toHtmlComponents())
        } catch (e: Exception) {
            onError(e)
        }
    }

    // Reached either when components are disabled or when parsing failed. Both fallbacks take the
    // unmodified input string.
    return if (useWebView) {
        HtmlCompat.WebView(html = this)
    } else {
        HtmlCompat.Plain(text = AnnotatedString.fromHtml(this, linkStyles = linkStyles))
    }
}
