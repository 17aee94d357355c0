package de.ralmetra.app.android.ui.profile.store;

import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.StoreListViewItemBinding;

import io.reactivex.subjects.BehaviorSubject;

class StoreViewHolder extends StoreSearchViewHolder {

    /**
     * The latest clicked store is kept and replayed to any observer that subscribes afterwards.
     */
    public final BehaviorSubject<StoreDisplayModel> clickSubject;

    public final TextView storeCity;
    public final TextView storeStreet;
    /** The store bound last; a click reports it. */
    public StoreDisplayModel displayModel;

    public StoreViewHolder(StoreListViewItemBinding binding) {
        super(binding.rootView);

        clickSubject = BehaviorSubject.create();
        // The row's two texts, as the older version's holder bound them (store_city, store_street).
        storeCity = binding.rootView.findViewById(R.id.store_city);
        storeStreet = binding.rootView.findViewById(R.id.store_street);

        binding.contentLayout.setOnClickListener(v -> {
            if (displayModel != null) {
                clickSubject.onNext(displayModel);
            }
        });
    }

    /** The older version's bind: "zip city" and the street. */
    @Override
    void bind(StoreSearchItem item) {
        displayModel = (StoreDisplayModel) item;
        storeCity.setText(itemView.getContext().getString(R.string.regular_store_place_zipcode_city,
                displayModel.getZipCode(), displayModel.getCity()));
        storeStreet.setText(displayModel.getStreet());
    }
}
