/*
 * Lists the calls a presenter makes on the product list view: showing or appending items,
 * placeholder, error, refresh and load-more indicators.
 */
package de.ralmetra.app.android.ui.promotion;

import androidx.annotation.NonNull;

import java.util.List;

interface ProductListDisplay {

    void showContent(@NonNull ProductListContainer result, boolean clear);

    void appendItems(List<ProductListItem> items);

    boolean hasMore();

    void showPlaceholder();

    void setRefreshing(final boolean refreshing);

    void showError();

    void setLoadingMore(final boolean loading);
}
