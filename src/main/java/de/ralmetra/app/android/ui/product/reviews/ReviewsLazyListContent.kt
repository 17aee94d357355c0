/*
 * Fills a reviews lazy list's scope in a fixed order: summary header, sorting panel, rating filter
 * bar, one item per review, an optional next-page item and a 16dp end spacer. Every input comes
 * through the constructor. A new instance is therefore needed whenever the result, loading flag,
 * filter or sorting changes. The callbacks are handed unchanged to the child composables.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSearchResult
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.models.product.ProductReviewsSummary

/**
 * The summary header and the filter bar both receive the same ratingFilter. onFilterChange goes
 * only to the header and onResetFilter only to the bar.
 */
class ReviewsLazyListContent(
    private val searchResult: ProductReviewsSearchResult,
    private val isLoading: Boolean,
    private val summary: ProductReviewsSummary,
    private val onFilterChange: (ProductRatingFilter) -> Unit,
    private val ratingFilter: ProductRatingFilter,
    private val sorting: ProductReviewsSorting,
    private val onSortingChange: (ProductReviewsSorting) -> Unit,
    private val onResetFilter: () -> Unit,
    private val onLoadMore: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Reviews are keyed by their position in the list, which keeps lazy list keys unique even when
     * two reviews are equal or share a hash code.
     */
    override fun invoke(p1: LazyListScope) {
        // The three fixed items come first, so the first review sits at list position 3. Any code
        // that scrolls to a review by index has to add that offset.
        p1.run {
            // Summary
            item {
                ProductReviewsSummaryHeader(
                    summary = summary,
                    onFilterChange = onFilterChange,
                    activeFilter = ratingFilter,
                )
            }

            // Sorting
            item {
                SortingPanel(
                    modifier = Modifier.padding(horizontal = 16.0.dp),
                    sorting = sorting,
                    onSortingSelected = onSortingChange,
                )
            }

            // Filter Bar
            item {
                RatingFilterBar(
                    filter = ratingFilter,
                    onResetFilter = onResetFilter,
                )
            }

            // Reviews list
            itemsIndexed(
                items = searchResult.reviews,
                key = { index, _ -> index }
            ) { _, item ->
                ProductReviewView(
                    modifier = Modifier,
                    productReview = item,
                )
            }

            // Next page: loading indicator or load-more content
            if (searchResult.hasNextPage) {
                // The next-page item exists only when hasNextPage is true. While isLoading, it is
                // a full-width centered spinner, and otherwise the load-more content. With no next
                // page, the reviews go straight to the end spacer.
                if (isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        // Calls the composable body directly with this item scope and the current
                        // composer. The change flags are 0, so no argument is reported as
                        // unchanged.
                        ReviewBadgesLambda(onLoadMore, 1)(this, currentComposer, 0)
                    }
                }
            }

            // End padding
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
