package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;

/**
 * View types of the product lists. Every product row shares one type; the slider's "show all"
 * entry (MoreProductsListItem) has its own, 42749.
 */
public final class ProductListViewTypes {

    public static final int PRODUCT = 0;

    private ProductListViewTypes() {
    }

    public static int getViewType(@NonNull ProductListItem item) {
        return PRODUCT;
    }
}
