/*
 * Reports which way a shopping-list toggle went: the item was added or removed.
 */
package de.ralmetra.app.feature.product

enum class ToggleOnShoppingListResult {
    ADDED,
    REMOVED,
}
