package de.ralmetra.app.android.ui.profile.store;

import de.ralmetra.app.android.databinding.PlaceListViewItemBinding;
import android.widget.TextView;

import de.ralmetra.app.android.R;

import io.reactivex.subjects.BehaviorSubject;

class PlaceViewHolder extends StoreSearchViewHolder {

    /**
     * A BehaviorSubject replays its latest place to each new observer, so a late subscriber still
     * sees the last click.
     */
    public final BehaviorSubject<StoreDisplayModel> clickSubject;
    public final TextView nameView;
    /** The place bound last; a click reports it. */
    public StoreDisplayModel place;

    public PlaceViewHolder(PlaceListViewItemBinding binding) {
        super(binding.nameView);

        clickSubject = BehaviorSubject.create();
        nameView = binding.nameView;

        // The whole row is the place's text (the older version's click on the place).
        binding.nameView.setOnClickListener(v -> {
            if (place != null) {
                clickSubject.onNext(place);
            }
        });
    }

    /**
     * Shows the place as its street and its "zip city" line (GUESS at the format of the older
     * Place.getPlaceString, which this version's place model doesn't have).
     */
    @Override
    void bind(StoreSearchItem item) {
        place = (StoreDisplayModel) item;
        final String zipCity = nameView.getContext().getString(R.string.regular_store_place_zipcode_city,
                place.getZipCode() == null ? "" : place.getZipCode(), place.getCity() == null ? "" : place.getCity()).trim();
        final String street = place.getStreet();
        nameView.setText(street == null || street.isEmpty() ? zipCity : street + ", " + zipCity);
    }
}
