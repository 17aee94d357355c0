package de.ralmetra.app.feature.pages.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.designsystem.core.molecule.SnackbarHost

/**
 * The body of a page screen inside its surface (ui/home/HomeScreenContent kind 1): a column with
 * the caller's header [content], handed the page title and the cart count, above the page state
 * ([PageContent]); the snackbar host sits over both. The title is null unless the page has
 * loaded.
 */
class PageSurfaceContent(
    private val snackbarHostState: SnackbarHostState,
    private val content: @Composable ColumnScope.(title: String?, cartCount: Int?) -> Unit,
    private val viewModel: BasePageViewModel,
    private val scrollState: ScrollState,
    private val trackingBehavior: PageTrackingBehavior,
    private val uiState: State<*>,
    private val isRefreshing: State<*>,
) {
    @Composable
    operator fun invoke() {
        // The same modifier fills the outer box and the page state below.
        val fillMaxSize = Modifier.fillMaxSize()
        Box(modifier = fillMaxSize) {
            Column {
                val cartCount by viewModel.itemCount.collectAsStateWithLifecycle()
                val state = uiState.value as PageUiState
                val title = (state as? PageUiState.Success)?.page?.title
                content(title, cartCount)
                PageContent(
                    state = state,
                    isRefreshing = isRefreshing.value as Boolean,
                    onRetry = viewModel::onRetry,
                    onRefresh = viewModel::onRefresh,
                    scrollState = scrollState,
                    modifier = fillMaxSize,
                    behavior = trackingBehavior,
                )
            }
            SnackbarHost(snackbarHostState, Modifier)
        }
    }
}
