/*
 * Renders a page component's HTML text in the theme's font and link colours and tracks link taps.
 * Links open through a TextUriHandler that wraps the inherited uri handler, so each tap is
 * reported to the tracking behaviour before the link is opened.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.Modifier
import de.ralmetra.android.htmlcomponents.compose.LocalLinkColor
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.android.htmlcomponents.compose.compat.HtmlCompatView
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.tracking.models.TrackingContext

@Composable
fun Text(
    model: PageComponent.Text,
    trackingBehavior: PageTrackingBehavior = LocalPageTrackingBehavior.current,
) {
    val theme = model.theme
    // Keyed on the text alone, so a change only to other model fields keeps the earlier tracking
    // context.
    val trackingContext = remember(model.text) { TrackingContext(aemTrackingContext = model.toAemTrackingContext()) }

    // The handler is created anew on each recomposition and captures the uri handler from the
    // enclosing composition.
    CompositionLocalProvider(
        LocalUriHandler provides TextUriHandler(trackingBehavior, trackingContext, LocalUriHandler.current),
        LocalContentColor provides theme.fontColor.value.toColor(),
        LocalLinkColor provides theme.linkColor.value.toColor(),
    ) {
        // Links open through the LocalUriHandler provided above, which tracks them first.
        HtmlCompatView(model.text, onLinkClick = {}, modifier = Modifier)
    }
}
