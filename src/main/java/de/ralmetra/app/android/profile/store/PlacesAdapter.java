package de.ralmetra.app.android.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Place;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

/**
 * Adapter for place search results. Clicks from the rows are forwarded to the adapter's item
 * subject, which PlacesActivity observes.
 */
class PlacesAdapter extends StoreSearchAdapter<Place> {

    private final CompositeDisposable clickObservers = new CompositeDisposable();

    @NonNull
    @Override
    public StoreSearchViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.place_list_view_item, parent, false);
        PlaceViewHolder viewHolder = new PlaceViewHolder(view);

        DisposableObserver<Place> clickObserver = new DisposableObserver<Place>() {

            @Override
            public void onNext(final Place o) {
                // A click on this row goes on to the subject returned by getItemSubject.
                getItemSubject().onNext(o);
            }

            @Override
            public void onError(final Throwable error) {
                // Errors are only logged. By Rx rules, this observer receives nothing more after
                // an error.
                Timber.e(error, "on item click failed: %s", error.getMessage());
            }

            @Override
            public void onComplete() {
                Timber.i("on completed");
            }
        };
        viewHolder.observePlaces().subscribe(clickObserver);
        clickObservers.add(clickObserver);
        return viewHolder;
    }

    void disposeObserver() {
        clickObservers.clear();
    }
}
