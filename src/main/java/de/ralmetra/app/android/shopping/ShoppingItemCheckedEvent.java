/*
 * Analytics event for a checked item; name or EAN goes into the bundle as the base class decides.
 */
package de.ralmetra.app.android.shopping;

public class ShoppingItemCheckedEvent extends ShoppingItemEvent {

    public ShoppingItemCheckedEvent(final String name, final String ean) {
        super(name, ean);
    }
}
