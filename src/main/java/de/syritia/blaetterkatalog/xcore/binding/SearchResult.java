/*
 * Holds one search answer as a mutable bean that is filled either all at once through the full
 * constructor or field by field through the setters. resultPages starts as an empty
 * SearchResultPageArray, so a result built without pages still reports size 0. It stays non-null
 * unless the full constructor or setResultPages is given null.
 */
package de.syritia.blaetterkatalog.xcore.binding;

/**
 * The answer to one search: its result code (0 = ok), hits and the pages with hits.
 */
public class SearchResult {
    private String queryId;
    private int resultCode;
    private int hits;
    private double serverTime;
    private String serverVersion;
    /**
     * Created at declaration, so the no-argument constructor and createSearchResult both yield an
     * empty page list rather than null.
     */
    private SearchResultPageArray resultPages = SearchResultPageArray.create();

    public SearchResult() {
    }

    /**
     * The argument order differs from the field order: resultCode comes before queryId, and
     * serverVersion comes before serverTime. Both are easy to swap at call sites because two of
     * them are Strings. The page array is stored as given.
     */
    public SearchResult(int resultCode, String queryId, int hits, String serverVersion, double serverTime,
            SearchResultPageArray resultPages) {
        this.resultCode = resultCode;
        this.queryId = queryId;
        this.hits = hits;
        this.serverVersion = serverVersion;
        this.serverTime = serverTime;
        this.resultPages = resultPages;
    }

    /**
     * Same result as the no-argument constructor.
     */
    public static SearchResult createSearchResult() {
        return new SearchResult();
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public double getServerTime() {
        return serverTime;
    }

    public void setServerTime(double serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public SearchResultPageArray getResultPages() {
        return resultPages;
    }

    public void setResultPages(SearchResultPageArray resultPages) {
        this.resultPages = resultPages;
    }
}
