package de.ralmetra.app.android.ui.profile.store;

import de.ralmetra.app.android.databinding.StoreListViewItemBinding;

import io.reactivex.subjects.BehaviorSubject;

class StoreViewHolder extends StoreSearchViewHolder {

    /**
     * The latest clicked store is kept and replayed to any observer that subscribes afterwards.
     */
    public final BehaviorSubject<StoreDisplayModel> clickSubject;

    public StoreViewHolder(StoreListViewItemBinding binding) {
        super(binding.rootView);

        clickSubject = new BehaviorSubject<>();

        binding.contentLayout.setOnClickListener(new RxOnClickListener(this, 1));
    }
}
