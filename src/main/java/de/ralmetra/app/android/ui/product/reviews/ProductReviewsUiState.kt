/*
 * Models the reviews screen as one of three states: Loading, Error, or Success. Success carries
 * the summary and the current search result, plus the active rating filter, the sorting and a flag
 * for continuous loading.
 */
package de.ralmetra.app.android.ui.product.reviews

import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSearchResult
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.models.product.ProductReviewsSummary

internal sealed interface ProductReviewsUiState {
    data object Loading : ProductReviewsUiState
    data object Error : ProductReviewsUiState
    data class Success(
        val reviewSummary: ProductReviewsSummary,
        val reviewSearchResult: ProductReviewsSearchResult,
        val shouldLoadContinuously: Boolean,
        val ratingFilter: ProductRatingFilter,
        val sorting: ProductReviewsSorting,
    ) : ProductReviewsUiState
}
