/*
 * Wraps a Compose UriHandler in plain function objects. OpenUriAction opens a Uri directly, while
 * UriHandlerAction opens the url of an ApiMessage link.
 */
package de.ralmetra.app.feature.pages.ui

import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import de.ralmetra.app.android.models.shared.ApiMessage
import de.ralmetra.app.browser.openUri

private class OpenUriAction(
    private val uriHandler: UriHandler,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        uriHandler.openUri(uri)
    }
}

internal class UriHandlerAction(
    private val uriHandler: UriHandler,
) : (ApiMessage.Link) -> Unit {
    override fun invoke(link: ApiMessage.Link) {
        // Every Exception thrown while the link opens is caught and dropped, so a failing link
        // leaves the screen unchanged and nothing is reported.
        try {
            uriHandler.openUri(link.url)
        } catch (ignored: Exception) {
            // let it go
        }
    }
}
