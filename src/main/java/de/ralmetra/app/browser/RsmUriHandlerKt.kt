@file:JvmName("RsmUriHandlerKt")

package de.ralmetra.app.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.core.net.toUri

/**
 * Opens the given [uri] in the package with the specified [package]. If the package is not
 * installed, the specified [fallbackUri] is opened. If that is null as well, [uri] is opened.
 */
fun UriHandler.openInPackage(
    uri: Uri,
    context: Context,
    `package`: String,
    fallbackUri: String?
) {
    // Targeting one package throws ActivityNotFoundException when that package is missing or
    // cannot handle the uri.
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = uri
                setPackage(`package`)
            }
        )
    } catch (_: ActivityNotFoundException) {
        // With no fallbackUri, the original uri is opened through this handler with no package
        // set.
        val target = fallbackUri?.toUri() ?: uri
        openUri(target)
    }
}

/**
 * Opens the Google Play Store page for the specified [appId] using the
 * given [UriHandler].
 *
 * This function first attempts to open the app's page in the Google Play Store
 * app by navigating to the `market://details?id=<appId>` URI. If the Google
 * Play Store app is unavailable, it falls back to opening the corresponding
 * webpage at `https://play.google.com/store/apps/details?id=<appId>`.
 *
 * @receiver The `UriHandler` used for handling URI navigation.
 * @param appId The unique identifier of the application on the Google Play Store.
 */
fun UriHandler.openInPlayStore(appId: String) {
    try {
        openUri("market://details?id=$appId")
    } catch (_: ActivityNotFoundException) {
        // Same appId, as a Play Store web page.
        openUri("https://play.google.com/store/apps/details?id=$appId")
    }
}

/**
 * Opens a URI using the specified platform-specific URI handler.
 *
 * @param uri The target URI to be opened, represented as an [Uri].
 */
fun UriHandler.openUri(uri: Uri) {
    // Passes the string form of the Uri to the handler's own openUri.
    openUri(uri.toString())
}
