/*
 * Holds what the shopping list view shows: the displayed positions, activated coupons, history
 * items, the store and whether onboarding shows. Builder gathers the same values as mutable
 * fields, and its store may stay null.
 */
package de.ralmetra.app.android.ui.shopping

/**
 * Model used by the shopping list view.
 */
data class ShoppingListModel(
    val positions: List<ShoppingListItem.ShoppingPositionItemDisplay>,
    val activatedCoupons: List<ShoppingListItem>,
    val isShowOnboarding: Boolean,
    val historyItems: List<ShoppingListItem>,
    val store: ShoppingListItem.StoreItem
) {
    class Builder {

        lateinit var positions: List<ShoppingListItem.ShoppingPositionItemDisplay>

        lateinit var activatedCoupons: List<ShoppingListItem>

        var showOnboarding: Boolean = false

        lateinit var historyItems: List<ShoppingListItem>

        var store: ShoppingListItem.StoreItem? = null
    }
}
