/*
 * Builds the homepage root. View model flows are collected as Compose state, local search and
 * scroll state are added, and everything is handed to SharedTransitionContent inside a
 * SharedTransitionLayout. HomepageScreenSlot wraps this in RsmTheme.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.app.feature.pages.ui.PageUiState
import de.ralmetra.designsystem.RsmTheme

@Composable
internal fun HomepageScreenContent(
    fragment: HomepageFragment,
    composeView: ComposeView,
) {
    val viewModel: HomepageViewModel = fragment.viewModel
    // Loading is what the first composition shows, before the page flow emits anything.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle(initialValue = PageUiState.Loading)
    val searchQuery = viewModel.searchQuery.collectAsStateWithLifecycle()
    val suggestionsState = viewModel.suggestionsState.collectAsStateWithLifecycle()
    val isSearchActive = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Reselecting the tab scrolls the page back to the top.
    viewModel.reselectEvents.collectAsEvents {
        scrollState.animateScrollTo(0)
    }
    // derivedStateOf recomposes readers only when the flag itself flips, not on every scroll
    // pixel.
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }
    // This restarts each time search opens or closes. Closing with "deo" still typed sets the
    // query to "", and the view model then emits an empty suggestions list.
    LaunchedEffect(isSearchActive.value) {
        if (!isSearchActive.value && searchQuery.value.isNotEmpty()) {
            fragment.viewModel.searchQueryFlow.value = ""
        }
    }
    SharedTransitionLayout {
        // SharedTransitionContent returns a composable that runs with this layout's
        // SharedTransitionScope as its receiver.
        SharedTransitionContent(
            isSearchActive,
            fragment,
            composeView,
            scrollState,
            isScrolled,
            uiState,
            searchQuery,
            suggestionsState,
        ).invoke(this)
    }

}

@Composable
internal fun HomepageScreenSlot(
    fragment: HomepageFragment,
    composeView: ComposeView,
) {
    RsmTheme(fragment.systemTimeProvider) {
        HomepageScreenContent(fragment, composeView)
    }
}
