/*
 * List entry for the show-more button: the factory picks its label from the result set, copies
 * keep that label, and item type 3 tells it apart from the other search entries.
 */
package de.ralmetra.app.android.shopping.search;

import android.content.Context;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.shopping.SearchResultSet;

public class FooterButton extends Item {

    private FooterButton(@NonNull String name) {
        super(name);
    }

    public static FooterButton forResultSet(Context context, SearchResultSet resultSet) {
        // Sets other than PRODUCT_PROPOSALS get an empty label.
        String label = "";
        if (resultSet == SearchResultSet.PRODUCT_PROPOSALS) {
            label = context.getString(R.string.shopping_list_product_show_more);
        }
        return new FooterButton(label);
    }

    @Override
    public Item copy() {
        return new FooterButton(getName());
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
