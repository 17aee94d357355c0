@file:JvmName("ShoppingCategoryKt")

package de.ralmetra.app.android.models.shopping

/**
 * Searches the category tree depth-first and returns the path to the first matching
 * category, starting with the match and ending with its top-level ancestor, or null.
 */
fun List<ShoppingCategory>.findCategoryPath(
    filter: (ShoppingCategory) -> Boolean,
): List<ShoppingCategory>? {
    for (category in this) {
        // A match stops the search here, so its own children are never checked.
        if (filter(category)) return listOf(category)

        // For example, a child path [leaf, parent] becomes [leaf, parent, category].
        category.children.findCategoryPath(filter)?.let {
            return it + listOf(category)
        }
    }
    return null
}
