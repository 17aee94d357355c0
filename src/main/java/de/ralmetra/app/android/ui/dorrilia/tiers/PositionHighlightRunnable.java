/*
 * Runnable that, when run, calls scrollToTop on its view holder if that holder implements
 * DorriLiaTiersContentAdapter.Scrollable; any other holder, or a null one, is left untouched.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the view holder to its top if it supports scrolling.
 */
public final class PositionHighlightRunnable implements Runnable {

    private final RecyclerView.ViewHolder viewHolder;

    public PositionHighlightRunnable(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        if (viewHolder instanceof DorriLiaTiersContentAdapter.Scrollable) {
            ((DorriLiaTiersContentAdapter.Scrollable) viewHolder).scrollToTop();
        }
    }
}
