/*
 * Callbacks that adapter rows use to report taps and long presses on items.
 */
package com.lorrilix.core.shopping_list;

public interface ShoppingListListener {
    void onUIShoppingListItemClick(UIShoppingListItem uiShoppingListItem);
    void onUIShoppingListItemLongClick(UIShoppingListItem uiShoppingListItem);
}
