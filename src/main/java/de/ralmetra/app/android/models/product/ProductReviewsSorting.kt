/*
 * Lists the orders product reviews can be sorted in; MOST_RELEVANT is the default.
 */
package de.ralmetra.app.android.models.product

enum class ProductReviewsSorting {
    MOST_RELEVANT,
    MOST_HELPFUL,
    RATING_ASCENDING,
    RATING_DESCENDING,
    LATEST;

    companion object {
        val default = MOST_RELEVANT
    }
}
