package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout and its RecyclerView. getRoot returns the root layout.
 */
public final class SearchResultsSliderBinding implements ViewBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  public SearchResultsSliderBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
