/*
 * Holds the filtered list of items shown by a RecyclerView and merges row clicks into one stream.
 * Subclasses create the holders and pass each holder's click stream to forwardClicks, which feeds
 * a BehaviorSubject that observeItems exposes to the screen. replaceItems swaps the list, and
 * disposeObserver stops all click forwarding.
 */
package de.ralmetra.app.android.profile.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

abstract class StoreSearchAdapter<T extends StoreSearchItem> extends RecyclerView.Adapter {
  /**
   * As a BehaviorSubject, it replays the last clicked item to each new subscriber.
   */
  private BehaviorSubject<T> itemSubject;
  private List<T> items;
  private final CompositeDisposable clickObservers = new CompositeDisposable();

  StoreSearchAdapter() {
    items = new ArrayList<>();
    itemSubject = BehaviorSubject.create();
  }

  BehaviorSubject<T> getItemSubject() {
    return itemSubject;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Returns the same subject as getItemSubject, typed as a plain Observable for subscribers.
   */
  Observable<T> observeItems() {
    return itemSubject;
  }

  /**
   * Passes each item the row's clicks emit into the item subject; errors and completion are only
   * logged. Called for every new holder.
   */
  void forwardClicks(Observable<T> clicks) {
    DisposableObserver<T> clickObserver = new DisposableObserver<T>() {
      @Override
      public void onNext(T item) {
        getItemSubject().onNext(item);
      }

      @Override
      public void onError(Throwable e) {
        // By Rx rules, this observer receives nothing more after an error.
        Timber.e(e, "on item click failed: %s", e.getMessage());
      }

      @Override
      public void onComplete() {
        Timber.i("on completed");
      }
    };
    clicks.subscribe(clickObserver);
    clickObservers.add(clickObserver);
  }

  /**
   * Called from PlacesActivity.onDestroy and StoresActivity.onDestroy to end click forwarding.
   */
  void disposeObserver() {
    // clear disposes every click subscription but leaves the container usable, so holders created
    // later still forward their clicks.
    clickObservers.clear();
  }

  /**
   * The cast holds because onCreateViewHolder is declared to return a StoreSearchViewHolder.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((StoreSearchViewHolder)holder).bind(items.get(position));
  }

  @Override
  @NonNull
  public abstract StoreSearchViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType);

  /**
   * Null input returns false and leaves the list and the views untouched. Otherwise null and
   * invalid items are dropped: for example, [valid a, null, invalid b] keeps [a] and returns true,
   * while a list with no valid item empties the adapter and returns false.
   */
  boolean replaceItems(List<T> items) {
    if (items == null) {
      return false;
    }

    this.items.clear();
    for (T item : items) {
      if ((item != null) && item.isValid()) {
        this.items.add(item);
      }
    }

    notifyDataSetChanged();
    return !this.items.isEmpty();
  }
}
