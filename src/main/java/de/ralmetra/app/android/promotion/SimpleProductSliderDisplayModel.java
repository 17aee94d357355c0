/*
 * Product slider model that returns the title and item list it was given, unchanged and in the
 * same order.
 */
package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;

import java.util.List;

public class SimpleProductSliderDisplayModel implements ProductSliderDisplayModel {

    private final String title;
    private final List<? extends ProductListItem> products;

    public SimpleProductSliderDisplayModel(@NonNull String title,
                                           @NonNull List<? extends ProductListItem> products) {
        this.title = title;
        // The list is stored, not copied, so later changes by the caller show up in getItems.
        this.products = products;
    }

    @Override
    public List<? extends ProductListItem> getItems() {
        return products;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
