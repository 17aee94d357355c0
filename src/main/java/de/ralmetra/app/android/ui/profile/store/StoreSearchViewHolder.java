package de.ralmetra.app.android.ui.profile.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common holder type that lets one adapter base serve both stores and places.
 */
abstract class StoreSearchViewHolder extends RecyclerView.ViewHolder {

    public StoreSearchViewHolder(View storeLayout) {
        super(storeLayout);
    }

}
