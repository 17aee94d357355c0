/*
 * Shows one store row, with zip code and city on one line and the street on the other. Taps on the
 * row are reported as the store last bound to it, through a per-holder subject that StoresAdapter
 * forwards into the adapter's stream.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

class StoreViewHolder extends StoreSearchViewHolder {
  @BindView(R.id.store_city)
  TextView storeCity;
  @BindView(R.id.store_street)
  TextView storeStreet;
  private StoreDisplayModel displayModel;
  private BehaviorSubject<StoreDisplayModel> clickSubject;

  StoreViewHolder(View itemView) {
    super(itemView);
    clickSubject = BehaviorSubject.create();
    ButterKnife.bind(this, itemView);
  }

  @Override
  void bind(StoreSearchItem item) {
    // The cast assumes the adapter holds only StoreDisplayModel items, as StoresAdapter does.
    displayModel = (StoreDisplayModel) item;
    storeCity.setText(itemView.getContext().getString(R.string.regular_store_place_zipcode_city,
        displayModel.zipCode(), displayModel.city()));
    storeStreet.setText(displayModel.street());
  }

  Observable<StoreDisplayModel> observeClicks() {
    return clickSubject;
  }

  /**
   * Emits the current model, so a recycled holder reports whichever store it shows now.
   */
  @OnClick
  void onClickStore() {
    clickSubject.onNext(displayModel);
  }
}
