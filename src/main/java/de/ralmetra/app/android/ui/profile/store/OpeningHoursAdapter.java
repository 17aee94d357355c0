/*
 * Shows a store's opening days in a RecyclerView, one row per OpeningDayDisplayModel. setItems
 * swaps in the list and redraws all rows. onCreateViewHolder inflates the row and checks that both
 * text views exist, and onBindViewHolder finds them again on each bind to fill in the days and the
 * formatted intervals.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursViewHolder> {

    @Override
    public final OpeningHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opening_hours_view_item, parent, false);

        // the item layout has to contain both text views
        int missingId = R.id.store_opening_days;
        // Once the days view is found, missingId moves on to the times view, so the exception
        // names whichever required view is absent first.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.store_opening_days) != null) {
            missingId = R.id.store_opening_times;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.store_opening_times) != null) {
                // A row root that is not a LinearLayout fails here with a ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                return new OpeningHoursViewHolder(layout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The store's opening days; replaced whole by setItems (the older version's adapter). */
    private List<OpeningDayDisplayModel> openingDays = new ArrayList<>();

    /** A null list leaves the shown days as they are. */
    final void setItems(List<OpeningDayDisplayModel> days) {
        if (days == null) {
            return;
        }
        // The caller's list is kept, not copied, so its later changes reach getItemCount.
        this.openingDays = days;
        notifyDataSetChanged();
    }

    /**
     * The days text, and each opening interval as "from – to" on its own line (the older
     * version's bind).
     */
    @Override
    public final void onBindViewHolder(OpeningHoursViewHolder holder, int position) {
        final OpeningDayDisplayModel day = openingDays.get(position);
        final TextView daysView = holder.itemView.findViewById(R.id.store_opening_days);
        final TextView timesView = holder.itemView.findViewById(R.id.store_opening_times);
        daysView.setText(day == null ? null : day.getDays());
        final StringBuilder openingTimesBuilder = new StringBuilder();
        if (day != null) {
            for (OpeningTimeDisplayModel openingTime : day.getOpeningTimes()) {
                // Appends one copy of the resource per interval, with from and to filled in and
                // nothing added between copies; any line break must come from the resource itself.
                openingTimesBuilder.append(holder.itemView.getContext().getString(
                        R.string.regular_store_opening_hours_time, openingTime.getFrom(), openingTime.getTo()));
            }
        }
        // trim() strips whitespace at both ends; a null day leaves this text empty.
        timesView.setText(openingTimesBuilder.toString().trim());
    }

    @Override
    public final int getItemCount() {
        return openingDays.size();
    }
}
