/*
 * Opens URIs for Compose's UriHandler. Web URIs are shown in a Custom Tab, and any other scheme is
 * sent as an ACTION_VIEW intent. Every failure, whether in parsing or in starting an activity, is
 * caught, logged through Timber and shown as a long toast with the same error message, so openUri
 * never throws to its caller. RsmTheme supplies the Context from the current composition.
 */
package de.ralmetra.android.ui.designsystem

import de.ralmetra.android.ui.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.UriHandler
import timber.log.Timber

class RsmUriHandler(val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        // If parsing throws, the handler logs the error, shows the toast and returns without
        // trying any launch.
        val parsedUri = try {
            Uri.parse(uri)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse URI in RsmUriHandler: %s", uri)
            Toast.makeText(
                context,
                context.getString(R.string.uri_handler_error_message),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        when {
            parsedUri.scheme == "http" || parsedUri.scheme == "https" -> {
                try {
                    Timber.d("Opening URI with in-app browser: %s", parsedUri)
                    val builder = CustomTabsIntent.Builder()
                    // These color params are built empty, so the tab keeps its own default toolbar
                    // colors.
                    builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().build())
                    val customTabsIntent = builder.build()
                    // The URI is set on the built intent, and the intent is started with the tab's
                    // animation bundle, rather than going through launchUrl.
                    customTabsIntent.intent.data = parsedUri
                    context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to open URI with in-app browser: %s", parsedUri)
                    Toast.makeText(
                        context,
                        context.getString(R.string.uri_handler_error_message),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }

            else -> {
                try {
                    Timber.d("Handling URI as intent: %s", parsedUri)
                    // If no installed app handles the scheme, startActivity throws, and the catch
                    // below turns that into a log entry and a toast.
                    context.startActivity(Intent(Intent.ACTION_VIEW, parsedUri))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to handle URI as intent: %s", parsedUri)
                    Toast.makeText(
                        context,
                        context.getString(R.string.uri_handler_error_message),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }
}
