/*
 * Binds the slider holder's RecyclerView field to the slider view in the item layout, and clears
 * that field again on unbind. The holder needs no click handlers, so the binding holds only the
 * target reference.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class SearchResultsAdapter$SearchResultsSliderViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.SearchResultsSliderViewHolder target;

  @UiThread
  public SearchResultsAdapter$SearchResultsSliderViewHolder_ViewBinding(
      SearchResultsAdapter.SearchResultsSliderViewHolder target, View source) {
    this.target = target;

    // castView fails at bind time if the view with the slider id is not a RecyclerView, rather
    // than failing later at first use.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.slider, "field 'recyclerView'"), R.id.slider, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsAdapter.SearchResultsSliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
