/*
 * Linear smooth scroller whose vertical snap preference is -1, LinearSmoothScroller.SNAP_TO_START,
 * so the target item ends aligned with the top edge of the list.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that snaps to the start.
 */
class SearchResultsViewSmoothScroller extends LinearSmoothScroller {

    protected SearchResultsViewSmoothScroller(final Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
