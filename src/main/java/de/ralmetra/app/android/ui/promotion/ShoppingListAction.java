/*
 * Kinds of shopping-list change that a toggle event can report.
 */
package de.ralmetra.app.android.ui.promotion;

public enum ShoppingListAction {
    NONE, ADDED, REMOVED, ADDED_AGAIN
}
