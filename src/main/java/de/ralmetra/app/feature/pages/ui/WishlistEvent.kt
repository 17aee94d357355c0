package de.ralmetra.app.feature.pages.ui

/**
 * What a wishlist or shopping-list action on a page did; the page shows a snackbar for each.
 */
enum class WishlistEvent {
    ADDED_TO_WISHLIST,
    REMOVED_FROM_WISHLIST,
    ADDED_TO_SHOPPING_LIST,
}
