/*
 * The list row for the clear-list button, view type 5. All instances are equal and share one hash,
 * so a diff treats any two as the same row.
 */
package de.ralmetra.app.android.shopping;

public class ShoppingListClearListButtonItem implements ShoppingListItem {

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        return o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
