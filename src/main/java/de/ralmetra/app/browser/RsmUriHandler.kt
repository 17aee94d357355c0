/*
 * Opens a URI string for Compose. http and https links open in a Custom Tab, and any other scheme
 * is sent as an ACTION_VIEW intent to whatever activity handles it. Any exception is logged and
 * shown as a long toast instead of reaching the caller.
 */
package de.ralmetra.app.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.UriHandler
import timber.log.Timber

class RsmUriHandler(
    val context: Context
) : UriHandler {
    override fun openUri(uri: String) {
        val parsedUri = Uri.parse(uri)

        try {
            // The scheme comparison is exact and case-sensitive, so "HTTP" or a string with no
            // scheme (null scheme) takes the intent branch.
            when (parsedUri.scheme) {
                "http",
                "https" -> {
                    Timber.d("Opening URI with in-app browser: %s", parsedUri)
                    CustomTabsIntent.Builder()
                        .build()
                        .run {
                            launchUrl(context, parsedUri)
                        }
                }

                else -> {
                    Timber.d("Handling URI as intent: %s", parsedUri)
                    context.startActivity(Intent(Intent.ACTION_VIEW, parsedUri))
                }
            }
        } catch (e: Exception) {
            // Catching every exception here means a failed launch never reaches the caller; the
            // user only sees the toast.
            Timber.e(e, "Failed to open URI: %s", parsedUri)
            android.widget.Toast.makeText(
                context,
                context.getString(R.string.error_failed_to_open_link),
                android.widget.Toast.LENGTH_LONG
            ).show()
        }
    }
}
