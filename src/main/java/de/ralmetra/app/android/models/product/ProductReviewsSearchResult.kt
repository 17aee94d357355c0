/*
 * One page of product reviews, with the total result count and whether another page follows.
 */
package de.ralmetra.app.android.models.product

data class ProductReviewsSearchResult(
    val reviews: List<ProductReview>,
    val page: Int,
    val totalResults: Int,
    val hasNextPage: Boolean
)
