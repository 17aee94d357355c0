package de.ralmetra.app.android.profile.store;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that keeps only valid items. Taps are published on a BehaviorSubject, so a
 * subscriber that arrives later still receives the last tapped item.
 */
abstract class StoreSearchAdapter<T extends StoreSearchItem> extends RecyclerView.Adapter {
  private BehaviorSubject<T> itemSubject;
  private List<T> items;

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

  Observable<T> observeItems() {
    return itemSubject;
  }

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
   * A null list returns false and keeps the current items. Null and invalid items are dropped. For
   * example, three items with one invalid give two rows and true; no valid items give false.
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
