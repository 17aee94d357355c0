/*
 * RecyclerView adapter that shows one row per opening day. Each row puts the day's label in one
 * TextView and every from-to range, formatted through a string resource and joined, in a second
 * TextView. setOpeningDays replaces the whole list and triggers a full refresh.
 */
package de.ralmetra.app.android.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;

import java.util.ArrayList;
import java.util.List;

class OpeningHoursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 and onBindViewHolder is not reached
     * before data arrives.
     */
    private List<OpeningDayDisplayModel> openingDays = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public OpeningHoursViewHolder createHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.opening_hours_list_view_item, parent, false);

        return new OpeningHoursViewHolder(view);
    }

    void setOpeningDays(List<OpeningDayDisplayModel> days) {
        // A null list is ignored and the current rows stay on screen.
        if (days == null) return;
        // The caller's list is kept as given. Changes made to it later appear only after the next
        // refresh.
        this.openingDays = days;

        // A full refresh, with no per-item change events.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return openingDays.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an OpeningHoursViewHolder.
        OpeningHoursViewHolder openingHoursViewHolder = (OpeningHoursViewHolder) holder;
        OpeningDayDisplayModel day = openingDays.get(position);
        openingHoursViewHolder.storeOpeningDays.setText(day.days());
        StringBuilder openingTimesBuilder = new StringBuilder();
        // Each range is formatted with the row's context and appended in list order. A day with no
        // times ends up with empty text.
        for (OpeningTimeDisplayModel openingTime : day.openingTimes()) {
            openingTimesBuilder.append(openingHoursViewHolder.itemView.getContext().getString(
                    R.string.regular_store_opening_hours_time,
                    openingTime.from(),
                    openingTime.to()));
        }
        // trim removes whitespace at either end of the joined text before it is shown.
        openingHoursViewHolder.storeOpeningTimes.setText(openingTimesBuilder.toString().trim());
    }
}
