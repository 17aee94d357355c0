/*
 * Holds the two TextViews of one opening-hours row, the days label and the times text.
 * ButterKnife.bind looks them up in the row view when the holder is built, and OpeningHoursAdapter
 * fills them.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

class OpeningHoursViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.store_opening_days)
    TextView storeOpeningDays;

    @BindView(R.id.store_opening_times)
    TextView storeOpeningTimes;

    OpeningHoursViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
