package de.syritia.blaetterkatalog.xcore.binding;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * "Binding" class for a search result. A search result is the result of
 * a search query on a certain page. Thus this result is modeled by an object of this type
 * by containing a page and all hits(that is a search result within that page as html and the number of hits) on that page.
 *
 */


public class SearchResultPage implements Comparable<SearchResultPage>{

    final List<SearchResultHit> searchResultHits = new ArrayList<>();

    private Page page;
    private int hitsPerPage;

    private String htmlText;

    public String originalQuery;

    private SearchResultPage() {}

    /**
     *
     * @param page containing the search hits.
     * @param hits per page.
     * @param text html of the search hits.
     */
    public SearchResultPage(final Page page, final int hits, final String text) {
        setPage(page);
        setHitsPerPage(hits);
        setHtmlText(text);
    }

    /**
     * Leaves hitsPerPage at 0 and htmlText null, so getHitsPerPage counts the added hits.
     */
    public SearchResultPage(final Page page, final String originalQuery) {
        setPage(page);
        this.originalQuery = originalQuery;
    }

    public static SearchResultPage create() {
        return new SearchResultPage();
    }

    /**
     * Matches whole rectangles: the first stored hit whose coordinate string occurs inside
     * hitCoordinates, bounded by ';' or the string ends, is returned. A stored hit with no
     * coordinates gives "", which matches every string.
     */
    private SearchResultHit getHitContainedInCoordinates(final String hitCoordinates){
        for (SearchResultHit hit : searchResultHits){
            if (hit.getCoordsAsString().isEmpty() || (";" + hitCoordinates + ";").contains(";" + hit.getCoordsAsString() + ";")){
                return hit;
            }
        }
        return null;
    }

    /**
     * A null or non-numeric id counts as 0.
     */
    private static int pageIdAsInteger(String pageId) {
        int result = 0;
        if (pageId == null) return result;
        try {
            result = Integer.valueOf(pageId);
        } catch (NumberFormatException e) {
            Timber.e("Could not format %s as integer.", new Object[]{pageId});
        }
        return result;
    }

    /**
     * A matched hit is updated in place and keeps its position. Example: a stored hit "1,2,3,4"
     * takes over a new hit "1,2,3,4;5,6,7,8".
     */
    public void addHit(final SearchResultHit hit){
        final SearchResultHit containedHit = getHitContainedInCoordinates(hit.getCoordsAsString());
        if (containedHit == null) {
            searchResultHits.add(hit);
        } else {
            containedHit.updateFromHit(hit);
        }
    }

    public void addHits(final SearchResultPage searchResultPage){
        if(null != searchResultPage){
            for(SearchResultHit searchResultHit : searchResultPage.getSearchResultHits()){
                addHit(searchResultHit);
            }
        }
    }

    /**
     * A hitsPerPage of 0 counts as unset, so the number of collected hits is used instead.
     */
    public int getHitsPerPage() {
        if (hitsPerPage != 0){
            return hitsPerPage;
        }
        return getSearchResultHits().size();
    }


    public String getHtmlText() {
        return htmlText;
    }

    /**
     * Starts from 0, so with no hits or only negative ids the result is 0.
     */
    public int getMaxHitId() {
        int maxId = 0;
        for (SearchResultHit hit : searchResultHits) {
            maxId = Math.max(maxId, hit.getId());
        }
        return maxId;
    }

    /**
     * Negative ids are ignored, and 0 is returned when no id is 0 or above.
     */
    public int getMinHitId() {
        Integer minId = null;
        for (SearchResultHit hit : searchResultHits) {
            if (hit.getId() >= 0) {
                if (minId != null) {
                    minId = Math.min(minId, hit.getId());
                } else {
                    minId = hit.getId();
                }
            }
        }
        if(minId == null){
            return 0;
        }

        return minId;
    }

    public Page getPage() {
        return page;
    }

    public List<SearchResultHit> getSearchResultHits() {
        return searchResultHits;
    }

    public void set(final Page _page, final int hits, final String text) {
        setPage(_page);
        setHitsPerPage(hits);
        setHtmlText(text);
    }

    public void setHitsPerPage(int hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
    }

    public void setHtmlText(String text) {
        htmlText = text;
    }

    public void setPage(Page _page) {
        page = _page;
    }

    @Override
    public String toString() {
        return "SearchResultPage " + (page == null ? "null page" : page) + "  hits: " + getHitsPerPage() + "  text: " + originalQuery;
    }

    /**
     * Entries without a page sort first, then pages sort by numeric page id, so "3" comes before
     * "12". Ids that do not parse compare as 0.
     */
    @Override
    public int compareTo(@NonNull SearchResultPage searchResultPage) {
        if(searchResultPage.page == null && this.page == null){
            return 0;
        }
        if(this.page == null){
            return -1;
        }
        if(searchResultPage.page == null){
            return 1;
        }
        return pageIdAsInteger(this.page.getPageId()) - pageIdAsInteger(searchResultPage.page.getPageId());
    }
}
