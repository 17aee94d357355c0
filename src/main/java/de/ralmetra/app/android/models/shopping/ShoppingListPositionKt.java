/*
 * Final holder class with no members, so nothing here can be called.
 */
package de.ralmetra.app.android.models.shopping;

public final class ShoppingListPositionKt {
}
