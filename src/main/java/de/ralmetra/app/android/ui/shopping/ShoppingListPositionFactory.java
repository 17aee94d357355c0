/*
 * Has no members; the private constructor prevents creating instances.
 */
package de.ralmetra.app.android.ui.shopping;

public final class ShoppingListPositionFactory {
    private ShoppingListPositionFactory() {
    }
}
