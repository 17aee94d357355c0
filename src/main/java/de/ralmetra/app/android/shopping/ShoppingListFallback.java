/*
 * Plain text row with view type 7, shown through its title alone.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

public class ShoppingListFallback extends ShoppingListTextItem {

    public ShoppingListFallback(@NonNull final String title) {
        super(title);
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
