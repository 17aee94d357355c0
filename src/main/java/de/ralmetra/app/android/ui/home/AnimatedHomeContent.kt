/*
 * Renders one side of the homepage's search transition. When not searching, it provides the
 * homepage tracking behavior to the page content, shows the home screen and clears focus once.
 * When searching, it shows the search overlay, wired to the current query, the suggestions and the
 * callbacks. SharedTransitionContent composes it inside AnimatedContent, and closing the overlay
 * writes false back into the searchState it shares.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import de.ralmetra.app.android.ui.page.HomepageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior

class AnimatedHomeContent(
    val homepageFragment: HomepageFragment,
    val sharedTransitionScope: SharedTransitionScope,
    val composeView: ComposeView,
    val scrollState: ScrollState,
    val contentState: State<*>,
    val secondaryContentState: State<*>,
    val searchState: MutableState<Boolean>,
    val searchQuery: State<String>,
    val searchSuggestions: State<SearchSuggestionsUiState>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        searching: Boolean,
    ) {
        // The home branch returns early, so the overlay code below composes only while searching.
        if (!searching) {
            val tracking = homepageFragment.tracking
            val userProfileRepository = homepageFragment.userProfileRepository
            CompositionLocalProvider(LocalPageTrackingBehavior provides HomepageTrackingBehavior(tracking, userProfileRepository)) {
                HomeScreenContent(
                    homepageFragment,
                    composeView,
                    scrollState,
                    sharedTransitionScope,
                    animatedContentScope,
                    contentState,
                    secondaryContentState,
                    searchState,
                ).invoke()
            }
            val focusManager = LocalFocusManager.current
            // Keyed on Unit, so focus is cleared once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                focusManager.clearFocus()
            }
            return
        }
        val query = searchQuery.value
        val viewModel = homepageFragment.viewModel
        // Remembered per view model so the lambda stays the same object across recompositions;
        // each keystroke writes straight into searchQueryFlow.
        val onQueryChange: (String) -> Unit = remember(viewModel) { { query -> viewModel.searchQueryFlow.value = query } }
        val suggestions = searchSuggestions.value
        // Closing only flips the shared search state to false, which makes the outer
        // AnimatedContent switch back to the home branch.
        val onClose: () -> Unit = remember { { searchState.value = false } }
        // The primary and secondary callbacks differ only in their last argument, 0 or 1, and both
        // are rebuilt only when the fragment changes.
        val primarySearchAction = remember(homepageFragment) { HomepageSearchCallback(homepageFragment, searchState, 0) }
        val secondarySearchAction = remember(homepageFragment) { HomepageSearchCallback(homepageFragment, searchState, 1) }
        HomepageSearchOverlay(
            query,
            suggestions,
            onQueryChange,
            onClose,
            primarySearchAction,
            secondarySearchAction,
            sharedTransitionScope,
            animatedContentScope,
        )
    }
}
