/*
 * Store list adapter whose holders show StoreDisplayModel rows.
 */
package de.ralmetra.app.android.profile.store;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;

class StoresAdapter extends StoreSearchAdapter<StoreDisplayModel> {

  @NonNull
  @Override
  public StoreSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    StoreViewHolder holder = new StoreViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.store_list_view_item, parent, false));
    // Clicks are forwarded once per holder, at creation rather than at each bind, so rebinding a
    // recycled row adds no new subscription.
    forwardClicks(holder.observeClicks());
    return holder;
  }
}
