/*
 * Switches the homepage between its normal content and the search overlay with an animated
 * transition. Every composition reads the shared search flag, so any write to it, such as the
 * overlay's close action, starts the transition. Each side is drawn by a fresh AnimatedHomeContent
 * given the same fragment, states and flag.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView

class SharedTransitionContent(
    val isSearchActive: MutableState<Boolean>,
    val homepageFragment: HomepageFragment,
    val composeView: ComposeView,
    val scrollState: ScrollState,
    val contentState: State<*>,
    val secondaryContentState: State<*>,
    val searchQuery: State<String>,
    val searchSuggestions: State<SearchSuggestionsUiState>,
) {

    @Composable
    operator fun invoke(sharedTransitionScope: SharedTransitionScope) {
        val isSearchActive = this.isSearchActive
        // Reading the value subscribes this composition to the flag. While the animation runs,
        // both the old and the new value are composed at the same time.
        val booleanValue = isSearchActive.value
        // The label names this transition in Compose tooling; searching is the value for each
        // side, not always the current flag.
        AnimatedContent(booleanValue, label = "HomepageFragment:AnimatedContent") { searching ->
            AnimatedHomeContent(
                homepageFragment,
                sharedTransitionScope,
                composeView,
                scrollState,
                contentState,
                secondaryContentState,
                isSearchActive,
                searchQuery,
                searchSuggestions,
            ).invoke(this, searching)
        }
    }
}
