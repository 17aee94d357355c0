/*
 * Screen modes for the shopping list: plain viewing or editing.
 */
package com.lorrilix.core.shopping_list;

public enum ShoppingListState {
    SHOPPING_LIST, EDIT_SHOPPING_LIST
}
