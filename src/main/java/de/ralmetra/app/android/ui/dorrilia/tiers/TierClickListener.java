/*
 * On click, reads the holder's adapter position at that moment rather than at bind time and passes
 * it to select, so moved items still select correctly. A holder that is being removed can report
 * RecyclerView.NO_POSITION (-1), which is passed on unchanged.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import android.view.View;

/**
 * Selects the clicked tier in the adapter.
 */
public final class TierClickListener implements View.OnClickListener {

    private final DorriLiaTiersAdapter adapter;

    private final DorriLiaTiersAdapter.TierViewHolder viewHolder;

    public TierClickListener(
            DorriLiaTiersAdapter adapter,
            DorriLiaTiersAdapter.TierViewHolder viewHolder
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int index = viewHolder.getAdapterPosition();
        adapter.select(index);
    }
}
