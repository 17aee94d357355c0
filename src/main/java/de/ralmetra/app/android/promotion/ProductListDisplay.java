/*
 * Lists what the presenter can ask of its view: render items, show refresh and load-more
 * indicators, error and empty states, and report whether any items are shown.
 */
package de.ralmetra.app.android.promotion;

import java.util.List;

interface ProductListDisplay {

    void showItems(List<ProductListItem> items);

    void setRefreshing(boolean refreshing);

    void showLoadError();

    void showEmptyState();

    void setLoadingMore(boolean loadingMore);

    void showContainer(ProductListContainer container, boolean showItems);

    boolean hasItems();
}
