package de.ralmetra.app.android.ui.shopping;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that snaps to the start.
 */
class SearchResultsViewSmoothScroller extends LinearSmoothScroller {

    protected SearchResultsViewSmoothScroller() {
        super(null);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
