package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

/** Runs the catalog searches that SearchController starts (XCoreSurfaceView hands them to the engine). */
public interface SearchQueryProcessor {

    void doSearch(String query, String searchUrl, boolean appendSearchQuery);

    void cancelSearch();
}
