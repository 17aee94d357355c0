/*
 * Analytics event for a deleted item, with the same name-or-EAN parameters as the base class.
 */
package de.ralmetra.app.android.shopping;

public class ShoppingItemDeletedEvent extends ShoppingItemEvent {

    public ShoppingItemDeletedEvent(final String name, final String ean) {
        super(name, ean);
    }
}
