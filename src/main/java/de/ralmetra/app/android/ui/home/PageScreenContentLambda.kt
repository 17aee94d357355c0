/*
 * Renders the homepage header from states and scopes captured at construction, with a title and
 * unread count given on each call. The header's two actions are HomepageComposeAction instances
 * bound to the ComposeView with indexes 0 and 1. Its search callback sets the shared
 * isSearchActive state to true.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.pages.ui.PageUiState

internal class PageScreenContentLambda(
    private val composeView: ComposeView,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedContentScope: AnimatedContentScope,
    private val isScrolled: State<Boolean>,
    private val pageUiState: State<PageUiState>,
    private val isSearchActive: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        contentScope: ColumnScope,
        title: String?,
        unreadCount: Int?,
    ) {
        // The height starts at 0.dp. The layout callback turns the measured pixel height into dp
        // through density, so 300 px at density 2 becomes 150.dp, and this value feeds back into
        // the header.
        val headerHeight = remember { mutableStateOf(0.dp) }
        // Keyed on composeView, so both actions are rebuilt only when the view changes.
        val primaryAction = remember(composeView) { HomepageComposeAction(composeView, 0) }
        val secondaryAction = remember(composeView) { HomepageComposeAction(composeView, 1) }
        // The loading flag is true only while the page state is PageUiState.Loading.
        HomepageHeader(
            title,
            isScrolled.value,
            pageUiState.value is PageUiState.Loading,
            headerHeight.value,
            unreadCount,
            { primaryAction.invoke() },
            { secondaryAction.invoke() },
            { isSearchActive.value = true },
            { density, coordinates -> headerHeight.value = with(density) { coordinates.size.height.toDp() } },
            { _, _ -> Modifier },
            sharedTransitionScope,
            animatedContentScope
        )
    }

}
