/*
 * Wraps an ArrayList of search result pages. add, get and size pass straight through to it, so get
 * throws IndexOutOfBoundsException outside 0 to size()-1.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class SearchResultPageArray {
    private ArrayList<SearchResultPage> array = new ArrayList<>();

    public static SearchResultPageArray create() {
        return new SearchResultPageArray();
    }

    public void add(SearchResultPage page) {
        array.add(page);
    }

    public SearchResultPage get(int index) {
        return array.get(index);
    }

    public int size() {
        return array.size();
    }

    /** The backing list itself. */
    public ArrayList<SearchResultPage> getSearchResultPageArrayList() {
        return array;
    }

    /**
     * Stores the given list itself as the backing list, so later changes through either reference
     * show in both.
     */
    public void setSearchResultPageArrayList(ArrayList<SearchResultPage> pages) {
        array = pages;
    }
}
