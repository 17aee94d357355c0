/*
 * Base row holder for StoreSearchAdapter, whose onBindViewHolder passes each row's item to bind.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class StoreSearchViewHolder extends RecyclerView.ViewHolder {
  StoreSearchViewHolder(View itemView) {
    super(itemView);
  }

  abstract void bind(StoreSearchItem item);
}
