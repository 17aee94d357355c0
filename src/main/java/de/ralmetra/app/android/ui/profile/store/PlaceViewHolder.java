package de.ralmetra.app.android.ui.profile.store;

import de.ralmetra.app.android.databinding.PlaceListViewItemBinding;
import de.ralmetra.app.android.web.store.models.PlaceWebEntity;

import io.reactivex.subjects.BehaviorSubject;

class PlaceViewHolder extends StoreSearchViewHolder {

    /**
     * A BehaviorSubject replays its latest place to each new observer, so a late subscriber still
     * sees the last click.
     */
    public final BehaviorSubject<PlaceWebEntity> clickSubject;

    public PlaceViewHolder(PlaceListViewItemBinding binding) {
        super(binding.nameView);

        clickSubject = new BehaviorSubject<>();

        binding.addressView.setOnClickListener(new RxOnClickListener(this, 0));
    }
}
