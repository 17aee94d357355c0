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

    /** Shows one store or place of the list (the older version's holders' bind). */
    abstract void bind(StoreSearchItem item);

}
