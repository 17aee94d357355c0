/*
 * Groups several search results into one list entry with item type 1. hasSameContent compares the
 * lists by element equality, which ignores selection and statuses, so toggling a result inside the
 * slider does not count as a content change. copy shares the same list instance.
 */
package de.ralmetra.app.android.shopping.search;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class SearchResultsSlider extends Item {

    private final List<SearchResult> results;

    SearchResultsSlider(@NonNull List<SearchResult> results) {
        super("ProposalsSlider");
        this.results = results;
    }

    @Override
    public boolean hasSameContent(Object other) {
        if (!(other instanceof SearchResultsSlider)) {
            return false;
        }

        SearchResultsSlider that = (SearchResultsSlider) other;
        return Objects.equals(this.results, that.results);
    }

    @Override
    public Item copy() {
        return new SearchResultsSlider(results);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
