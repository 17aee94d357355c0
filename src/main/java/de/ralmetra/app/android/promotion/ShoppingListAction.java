/*
 * States of a product on the shopping list after a toggle: NONE, ADDED, REMOVED and ADDED_AGAIN.
 */
package de.ralmetra.app.android.promotion;

public enum ShoppingListAction {

    NONE, ADDED, REMOVED, ADDED_AGAIN
}
