/*
 * Supplies values that the product search result fragment asks for, by mode. It returns a tracking
 * behaviour built from the fragment's arguments and services, the saved banner position bundle, or
 * the scroller outcome of starting the next page load.
 */
package de.ralmetra.app.android.ui.search

import arrow.core.Either
import de.ralmetra.app.android.ui.shared.EndlessScroller

class SearchResultSupplier(
    val fragment: ProductSearchResultFragment,
    val mode: Int,
) : () -> Any? {
    /**
     * When the next page is loaded, Left maps to IMMEDIATE_UNPAUSE, a Right of false maps to
     * END_REACHED, and a Right of true maps to PAUSE.
     */
    override fun invoke() = when (mode) {
        0 -> ProductSearchTrackingBehaviour(
            fragment.args.trackingSearchContext,
            fragment.tracking,
            fragment.userProfileRepository
        )
        1 -> fragment.bannerPositionBundle

        else -> when (val result = fragment.productSearchViewModel.resultMediator.loadNextPage()) {
            is Either.Left -> EndlessScroller.AfterLoadStarted.IMMEDIATE_UNPAUSE
            is Either.Right -> if (!result.value)
                EndlessScroller.AfterLoadStarted.END_REACHED
            else
                EndlessScroller.AfterLoadStarted.PAUSE
        }
    }
}
