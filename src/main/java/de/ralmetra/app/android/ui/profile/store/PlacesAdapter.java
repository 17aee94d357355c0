/*
 * Turns each StoreDisplayModel into a one-line place row and forwards row clicks to the adapter's
 * shared click stream. Every holder it creates gets its own DisposableObserver on its click
 * subject. That observer is registered in clickObservers, so clear() stops all of them at once.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.PlaceListViewItemBinding;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

class PlacesAdapter extends StoreSearchAdapter<StoreDisplayModel> {

    @NonNull
    @Override
    public final StoreSearchViewHolder createViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_list_view_item, parent, false);
        // Fails early, with the message rootView, if inflation yields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The place row layout's root has to be the TextView itself; any other root fails this
        // cast.
        TextView textView = (TextView) rootView;
        // The same TextView goes in as both the root and the name view.
        PlaceListViewItemBinding binding = new PlaceListViewItemBinding(textView, textView);
        PlaceViewHolder viewHolder = new PlaceViewHolder(binding);
        // Every new holder gets its own observer for its click subject.
        // A clicked place goes on to the adapter's clicks (the older version's body).
        DisposableObserver<StoreDisplayModel> clickObserver = new DisposableObserver<StoreDisplayModel>() {
            @Override
            public final void onNext(StoreDisplayModel place) {
                itemSubject.onNext(place);
            }

            @Override
            public final void onError(Throwable e) {
                Timber.e(e, "on item click failed");
            }

            @Override
            public final void onComplete() {
                Timber.d("on completed", new Object[0]);
            }
        };
        // After clear() disposes this observer, this holder's clicks no longer reach itemSubject.
        viewHolder.clickSubject.subscribe(clickObserver);
        clickObservers.add(clickObserver);
        return viewHolder;
    }
}
