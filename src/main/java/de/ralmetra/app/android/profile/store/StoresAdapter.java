package de.ralmetra.app.android.profile.store;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

/**
 * Store rows. A tap in any row is forwarded into the shared item subject that StoresActivity
 * observes.
 */
class StoresAdapter extends StoreSearchAdapter<StoreDisplayModel> {
  private final CompositeDisposable clickObservers = new CompositeDisposable();

  @NonNull
  @Override
  public StoreSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    StoreViewHolder holder = new StoreViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.store_list_view_item, parent, false));
    // Passes each tapped model into the item subject; errors and completion are only logged.
    DisposableObserver<StoreDisplayModel> clickObserver = new DisposableObserver<StoreDisplayModel>() {
      @Override
      public void onError(Throwable e) {
        Timber.e(e, "on item click failed: %s", e.getMessage());
      }

      @Override
      public void onNext(StoreDisplayModel item) {
        getItemSubject().onNext(item);
      }

      @Override
      public void onComplete() {
        Timber.i("on completed");
      }
    };
    holder.observeClicks().subscribe(clickObserver);
    clickObservers.add(clickObserver);
    return holder;
  }

  /**
   * Called from StoresActivity.onDestroy to end click forwarding.
   */
  void disposeObserver() {
    clickObservers.clear();
  }
}
