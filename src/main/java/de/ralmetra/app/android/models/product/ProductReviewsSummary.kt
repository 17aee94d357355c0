/*
 * Holds a product's rating summary: the average, the count per star level, legal text and the
 * reviews to highlight. Each star count is also given as its share of all ratings.
 */
package de.ralmetra.app.android.models.product

import java.util.ArrayList

data class ProductReviewsSummary(
    val legals: CharSequence,
    val averageRating: Float,
    val totalRatings: Int,
    val totalFiveStarRatings: Int,
    val totalFourStarRatings: Int,
    val totalThreeStarRatings: Int,
    val totalTwoStarRatings: Int,
    val totalOneStarRatings: Int,
    val highlightedReviews: HighlightedReviews
) {
    /**
     * Each fraction is that star count divided by totalRatings, as a float, so 3 of 12 gives 0.25.
     * When there are no ratings it is 0 rather than a division by zero.
     */
    val fiveStarFraction = if (totalRatings == 0) 0f else totalFiveStarRatings.toFloat() / totalRatings
    val fourStarFraction = if (totalRatings == 0) 0f else totalFourStarRatings.toFloat() / totalRatings
    val threeStarFraction = if (totalRatings == 0) 0f else totalThreeStarRatings.toFloat() / totalRatings
    val twoStarFraction = if (totalRatings == 0) 0f else totalTwoStarRatings.toFloat() / totalRatings
    val oneStarFraction = if (totalRatings == 0) 0f else totalOneStarRatings.toFloat() / totalRatings

    /**
     * Highlighted reviews are either none, a most positive and most negative pair, or a list of
     * relevant reviews.
     */
    sealed interface HighlightedReviews {
        data object NoReviews : HighlightedReviews

        data class MostHelpfulReviews(
            val mostPositiveReview: ProductReview,
            val mostNegativeReview: ProductReview
        ) : HighlightedReviews

        data class MostRelevantReviews(val reviews: ArrayList<ProductReview>) : HighlightedReviews
    }

    companion object
}
