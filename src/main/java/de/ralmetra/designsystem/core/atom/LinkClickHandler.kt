/*
 * Click listeners for text link annotations, each fixed at construction to one target: one opens a
 * stored Uri through a UriHandler, the other hands a stored ApiMessage.Link to a callback.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import de.ralmetra.app.android.models.shared.ApiMessage
import de.ralmetra.app.browser.openUri

internal class LinkClickHandler(
    val uriHandler: UriHandler,
    val uri: Uri,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // Any Exception thrown while opening is caught and discarded, so the click then has no
        // visible effect.
        try {
            uriHandler.openUri(uri)
        } catch (ignored: Exception) {
        }
    }
}

internal class ApiMessageLinkClickHandler(
    val onLinkClick: (ApiMessage.Link) -> Unit,
    val messageLink: ApiMessage.Link,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        onLinkClick(messageLink)
    }
}
