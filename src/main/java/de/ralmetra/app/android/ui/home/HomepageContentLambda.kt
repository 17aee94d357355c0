/*
 * Renders homepage pieces with fixed values. The search overlay and the header are each drawn only
 * while their visible flag is true, and they take the given shared transition scope together with
 * the receiver AnimatedContentScope. The purchases pager page hands its drawing to the fragment,
 * choosing the method by page index.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.ui.purchases.PurchasesFragment
import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Search overlay filled with fixed sample suggestions, shown while [visible] is true.
 */
@Composable
internal fun AnimatedContentScope.HomepageSearchContent(
    sharedTransitionScope: SharedTransitionScope,
    visible: Boolean,
) {
    if (visible) {
        // The same query is both the overlay's text and the first argument of every sample
        // suggestion.
        val query: String = "deo"
        val uiState: SearchSuggestionsUiState = SearchSuggestionsUiState(
            isFailure = false,
            suggestions = persistentListOf(
                SearchSuggestionModel(query, "deo"),
                SearchSuggestionModel(query, "deo spray"),
                SearchSuggestionModel(query, "deo damen"),
                SearchSuggestionModel(query, "deo stick"),
                SearchSuggestionModel(query, "deo männer")
            )
        )

        // None of the four empty lambdas does anything, and `this` passes on the receiver
        // AnimatedContentScope.
        HomepageSearchOverlay(
            query,
            uiState,
            {},
            {},
            {},
            {},
            sharedTransitionScope,
            this,
        )
    }
}

/**
 * Homepage header filled with fixed sample values, shown while [visible] is true.
 */
@Composable
internal fun AnimatedContentScope.HomepageWelcomeContent(
    sharedTransitionScope: SharedTransitionScope,
    visible: Boolean,
) {
    if (visible) {
        // The arguments sit in the same order as in PageScreenContentLambda: title, scrolled flag,
        // loading flag, header height and unread count. Here that gives a header that is scrolled
        // and loading, 100.dp high, with a count of 4. The last lambda returns Modifier unchanged.
        HomepageHeader(
            "Willkommen, Alex!",
            true,
            true,
            100.dp,
            4,
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> Modifier },
            sharedTransitionScope,
            this,
        )
    }
}

@Composable
internal fun PagerScope.HomepagePurchasesPage(
    fragment: PurchasesFragment,
    page: Int,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
            // Page 0 shows receipts and page 1 shows order history. Any other index leaves the Box
            // empty.
            when (page) {
                0 -> fragment.renderReceiptsList()
                1 -> fragment.renderOrderHistory()
            }
    }
}
