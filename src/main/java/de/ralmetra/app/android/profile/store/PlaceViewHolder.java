/*
 * Shows one place in a list row and publishes the bound place whenever the row is tapped. The
 * holder remembers the last bound place and emits it through observePlaces for the adapter to
 * forward.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Place;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

class PlaceViewHolder extends StoreSearchViewHolder {

    @BindView(R.id.place_text_view)
    TextView textView;

    /**
     * A BehaviorSubject replays the most recent tapped place to a new subscriber, so a late
     * observer still receives the last tap.
     */
    private final BehaviorSubject<Place> placeClicks = BehaviorSubject.create();

    private Place selectedPlace;

    PlaceViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    void bind(StoreSearchItem item) {
        // The cast assumes only Place items are bound to this holder; any other item type throws
        // ClassCastException.
        selectedPlace = (Place) item;
        textView.setText(selectedPlace.getPlaceString(itemView.getContext()));
    }

    Observable<Place> observePlaces() {
        return placeClicks;
    }

    @OnClick
    void onClickPlace() {
        // Emits the place from the most recent bind, so a recycled row reports its current item
        // rather than an earlier one.
        placeClicks.onNext(selectedPlace);
    }
}
