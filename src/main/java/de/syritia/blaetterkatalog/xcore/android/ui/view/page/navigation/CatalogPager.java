/*
 * Moves the viewer to another page: one step back or forward, to either end, or to a page chosen
 * by id, index or name.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation;

/** Turns the viewer's pages. */
public interface CatalogPager {

    void showPreviousPage();

    void showNextPage();

    void showFirstPage();

    void showLastPage();

    void showPageWithId(String pageId);

    void showPageWithIndex(int pageIndex);

    void showPageWithName(String pageName);
}
