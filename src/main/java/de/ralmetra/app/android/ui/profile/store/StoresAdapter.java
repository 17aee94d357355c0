/*
 * Builds store rows showing zip and city and the street for a StoreSearchAdapter of
 * StoreDisplayModel. createViewHolder inflates the row, checks that both required text views
 * exist, and wraps them in a binding and a StoreViewHolder. It then wires the holder's click
 * subject to itemSubject through an observer kept in clickObservers, so clear() can dispose it.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.StoreListViewItemBinding;

import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

class StoresAdapter extends StoreSearchAdapter<StoreDisplayModel> {

    @NonNull
    @Override
    public final StoreSearchViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_view_item, parent, false);

        // the item layout has to contain both text views
        int missingId = R.id.store_city;
        // For example, a layout lacking store_city throws naming store_city; a layout lacking only
        // store_street throws naming store_street, because missingId has moved on.
        TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.store_city);
        if (firstTextView != null) {
            missingId = R.id.store_street;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.store_street);
            if (secondTextView != null) {
                // The root must be a LinearLayout; it fills two slots of the binding next to the
                // two text views.
                LinearLayout layout = (LinearLayout) view;
                StoreListViewItemBinding binding = new StoreListViewItemBinding(layout, firstTextView, secondTextView, layout);
                StoreViewHolder viewHolder = new StoreViewHolder(binding);
                // A clicked store goes on to the adapter's clicks (the older version's body).
                DisposableObserver<StoreDisplayModel> clickObserver = new DisposableObserver<StoreDisplayModel>() {
                    @Override
                    public final void onNext(StoreDisplayModel storeDisplayModel) {
                        itemSubject.onNext(storeDisplayModel);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Logs the message in the text as well as the throwable.
                        Timber.e(e, "on item click failed: %s", e.getMessage());
                    }

                    @Override
                    public final void onComplete() {
                        Timber.d("on completed", new Object[0]);
                    }
                };
                viewHolder.clickSubject.subscribe(clickObserver);
                clickObservers.add(clickObserver);
                return viewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
