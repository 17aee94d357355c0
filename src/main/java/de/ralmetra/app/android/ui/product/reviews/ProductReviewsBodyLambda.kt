/*
 * Renders the product reviews body as a function object that takes a Composer and change flags.
 * Invoking it wraps body() in a Material3 Surface when kind is 0 and draws it bare otherwise.
 * body() switches on the captured state. Error shows a retry view wired to onRetry, and Loading
 * shows the design-system Loading composable. Success passes the state's summary, search result,
 * continuous-loading flag, filter and sorting to ProductReviewsContent, together with the paging,
 * filter, reset and sorting callbacks. The class keeps no mutable state of its own.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.designsystem.core.molecule.Loading

class ProductReviewsBodyLambda(
    @JvmField val state: ProductReviewsUiState,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onLoadNextPage: () -> Unit,
    @JvmField val onFilterRatings: (ProductRatingFilter) -> Unit,
    @JvmField val onResetRatingFilter: () -> Unit,
    @JvmField val onSortingSelected: (ProductReviewsSorting) -> Unit,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                // Only kind 0 adds the Surface; for example, kind 1 or -1 goes to the else branch
                // and renders body() with no wrapper.
                0 -> {
                    // ProductReviewsScreen content wrapped in a Surface
                    Surface { this.body() }
                }

                else -> this.body()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun body() {
        when (state) {
            ProductReviewsUiState.Error -> {
                ErrorState(onRetry = onRetry)
            }

            ProductReviewsUiState.Loading -> {
                Loading()
            }

            is ProductReviewsUiState.Success -> {
                // The state's current rating filter and sorting are passed along with the data, so
                // the content can show the active selections.
                ProductReviewsContent(
                    reviewSummary = state.reviewSummary,
                    searchResult = state.reviewSearchResult,
                    shouldLoadContinuously = state.shouldLoadContinuously,
                    ratingFilterValue = state.ratingFilter,
                    sortingValue = state.sorting,
                    onLoadNextPage = onLoadNextPage,
                    onFilterRatings = onFilterRatings,
                    onResetRatingFilter = onResetRatingFilter,
                    onSortingSelected = onSortingSelected,
                )
            }
        }
    }
}
