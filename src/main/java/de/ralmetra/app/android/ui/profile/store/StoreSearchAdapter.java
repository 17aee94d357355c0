package de.ralmetra.app.android.ui.profile.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter for store search lists. Subclasses decide how each holder and its item view are
 * built.
 */
abstract class StoreSearchAdapter<T extends StoreSearchItem> extends RecyclerView.Adapter<StoreSearchViewHolder> {

    @NonNull
    @Override
    public StoreSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one list uses the same holder kind.
        return createViewHolder(parent);
    }

    public abstract StoreSearchViewHolder createViewHolder(ViewGroup parent);

    @Override
    public final void onBindViewHolder(StoreSearchViewHolder storeSearchViewHolder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
