/*
 * Wraps a uri handler so that each opened link first reports the text's tracking context to the
 * page tracking behaviour and then opens through the wrapped handler.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.ui.platform.UriHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.tracking.models.TrackingContext

internal class TextUriHandler(
    private val trackingBehavior: PageTrackingBehavior,
    private val trackingContext: TrackingContext,
    private val uriHandler: UriHandler,
) : UriHandler {
    override fun openUri(uri: String) {
        // The same context is reported for every link, whatever the uri.
        trackingBehavior.onPageDisplayed(trackingContext)
        uriHandler.openUri(uri)
    }
}
