/*
 * Wraps a list of proposal items as a single search list row with view type 1. Its content counts
 * as changed whenever the wrapped list differs by equals.
 */
package de.ralmetra.app.android.ui.shopping.search;

import java.util.ArrayList;

public class SearchResultsSlider extends Item {
    public final ArrayList items;

    public SearchResultsSlider(final ArrayList items) {
        super("ProposalsSlider");
        this.items = items;
    }

    @Override
    public final boolean hasSameContent(final Item other) {
        if (!(other instanceof SearchResultsSlider)) {
            return false;
        }
        final SearchResultsSlider otherProps = (SearchResultsSlider) other;
        return this.items.equals(otherProps.items);
    }

    @Override
    public final Item copy() {
        // The copy shares the same list instance instead of duplicating it.
        return new SearchResultsSlider(this.items);
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}
