/*
 * List adapter for places. It inflates one row layout per holder and forwards each holder's tap
 * stream into the adapter's shared click stream.
 */
package de.ralmetra.app.android.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Place;

class PlacesAdapter extends StoreSearchAdapter<Place> {

    @NonNull
    @Override
    public StoreSearchViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.place_list_view_item, parent, false);
        PlaceViewHolder viewHolder = new PlaceViewHolder(view);
        // Forwarding happens once per created holder, not once per bind, so a recycled holder
        // keeps its single forwarded stream.
        forwardClicks(viewHolder.observePlaces());
        return viewHolder;
    }
}
