package de.ralmetra.app.android.ui.profile.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import java.util.List;
import java.util.ArrayList;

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

    /** The shown items; replaced whole by updateItems. */
    final List<T> items = new ArrayList<>();
    /** Every clicked item, as the holders report it through the subclass's click observer. */
    final BehaviorSubject<T> itemSubject = BehaviorSubject.create();
    /** Every holder's click observer, so clear() disposes them all. */
    final CompositeDisposable clickObservers = new CompositeDisposable();

    @Override
    public final void onBindViewHolder(StoreSearchViewHolder storeSearchViewHolder, int position) {
        storeSearchViewHolder.bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** The clicked items. */
    final Observable<T> clickEvents() {
        return itemSubject;
    }

    /**
     * Replaces the items (null entries dropped) and redraws; false when there is nothing to show.
     * A null list leaves the items as they are.
     */
    final boolean updateItems(List<T> newItems) {
        if (newItems == null) {
            return false;
        }
        items.clear();
        for (T item : newItems) {
            if (item != null) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
        return !items.isEmpty();
    }

    /** Stops listening to the holders' clicks. */
    final void clear() {
        clickObservers.clear();
    }
}
