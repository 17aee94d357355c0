package de.ralmetra.app.android.ui.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

/**
 * RecyclerView adapter whose rows use the opening_hours_view_item layout with two required text
 * views.
 */
class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursViewHolder> {

    @Override
    public final OpeningHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opening_hours_view_item, parent, false);

        // the item layout has to contain both text views
        int missingId = 2131364079;
        if ((TextView) ViewBindings.findChildViewById(view, 2131364079) != null) {
            // missingId is advanced before each lookup so the exception below names the view that
            // was absent.
            missingId = 2131364081;
            if ((TextView) ViewBindings.findChildViewById(view, 2131364081) != null) {
                // The item root must be a LinearLayout, otherwise this cast throws
                // ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                return new OpeningHoursViewHolder(layout);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(OpeningHoursViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
