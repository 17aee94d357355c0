/*
 * Bare row holder for OpeningHoursAdapter, which looks up the row's text views itself.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class OpeningHoursViewHolder extends RecyclerView.ViewHolder {
    public OpeningHoursViewHolder(View itemView) {
        super(itemView);
    }
}
