/*
 * Renders a peltedor row page component by passing its token, labels and optional header to the
 * feature's own row composable, at full width, with deeplinks opened through the component actions
 * delegate.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderContent

@Composable
fun PeltedorRow(model: PageComponent.PeltedorRow) {
    model.run {
        val actionsDelegate = LocalComponentActionsDelegate.current
        // The method reference is remembered per delegate, so recompositions pass the same
        // callback while the delegate stays the same.
        val onOpenDeeplink = remember(actionsDelegate) { actionsDelegate::onDeeplinkOpened }

        de.ralmetra.app.feature.peltedor.ui.PeltedorRow(
            widgetToken,
            labels,
            Modifier.fillMaxWidth(),
            null,
            onOpenDeeplink,
            componentHeader?.let { @Composable { ComponentHeaderContent(it) } },
        )
    }
}
