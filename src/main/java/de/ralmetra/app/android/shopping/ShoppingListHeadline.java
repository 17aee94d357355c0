/*
 * Headline row, view type 2, with an item count. The diff callback compares the count, so changing
 * it with setCount makes the row redraw.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

public class ShoppingListHeadline extends ShoppingListTextItem {

    private int count;

    ShoppingListHeadline(@NonNull final String title) {
        super(title);
    }

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    /**
     * The count starts at 0, so a headline has no count until setCount gets a positive value.
     */
    boolean hasCount() {
        return count > 0;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
