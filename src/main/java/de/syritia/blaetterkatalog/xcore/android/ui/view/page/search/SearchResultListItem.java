package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

/** One page of the search results: the page, its number of hits and the text around them. */
public class SearchResultListItem {
    public final int pageIndex;
    public final String pageName;
    public final String thumbUrl;
    public final int hitsPerPage;
    public final String htmlText;

    public SearchResultListItem(int pageIndex, String pageName, String thumbUrl, int hitsPerPage, String htmlText) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
        this.hitsPerPage = hitsPerPage;
        this.htmlText = htmlText;
    }
}
