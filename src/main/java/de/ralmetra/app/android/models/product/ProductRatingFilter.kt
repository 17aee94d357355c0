/*
 * Star-rating filter choices, each carrying its star count, with NONE as -1.
 */
package de.ralmetra.app.android.models.product

enum class ProductRatingFilter(val value: Int) {
    NONE(-1),
    ONE_STAR(1),
    TWO_STARS(2),
    THREE_STARS(3),
    FOUR_STARS(4),
    FIVE_STARS(5);

    companion object
}
