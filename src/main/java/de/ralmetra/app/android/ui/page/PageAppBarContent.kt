package de.ralmetra.app.android.ui.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

import de.ralmetra.designsystem.core.molecule.ShopTopAppBar


/**
 * Function adapter for page app bar content
 *
 * Provides the ShopTopAppBar with the title, the search hint and four callbacks bound to the ComposeView.
 */
class PageAppBarContent(val composeView: ComposeView) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        title: String?,
        searchHint: Int?,
    ) {
        // Remembered callbacks, recreated only when the ComposeView changes
        val onLogoClick = remember(composeView) { ComposeViewNavLambda(composeView, 1) }
        val onSearchClick = remember(composeView) { ComposeViewNavLambda(composeView, 2) }
        val onCartClick = remember(composeView) { ComposeViewNavLambda(composeView, 3) }
        val onAccountClick = remember(composeView) { ComposeViewNavLambda(composeView, 4) }
        ShopTopAppBar(
            title.orEmpty(),
            { onLogoClick.invoke() },
            { onSearchClick.invoke() },
            { onCartClick.invoke() },
            { onAccountClick.invoke() },
            searchHint,
        )
    }
}
