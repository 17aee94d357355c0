/*
 * A small selector for shopping streams. As a Function, it picks a value according to its mode; as
 * a Predicate, it keeps only positions that have an EAN.
 */
package de.ralmetra.app.android.business.shopping;

import de.ralmetra.app.android.models.shopping.ShoppingList;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class ShoppingPositionSelector implements Function, Predicate {
    public final int mode;

    @Override
    public Object apply(final Object p1) {
        // Mode 0 maps a ShoppingList to its id, mode 1 returns the list as it is, and every other
        // mode maps a Position to its EAN.
        switch (mode) {
            default:
                return ((ShoppingList.Position) p1).getEan();
            case 1:
                return ((List) p1);
            case 0:
                return ((ShoppingList) p1).getId();
        }
    }

    public ShoppingPositionSelector(final int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(final Object o) {
        final ShoppingList.Position position = (ShoppingList.Position) o;
        return (position.getEan() != null);
    }
}
