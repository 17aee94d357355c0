/*
 * Binds the RecyclerView field of BabyworldCategoriesViewHolder from the row layout and clears it
 * again in unbind. unbind may run once only: the holder reference is dropped first, so a second
 * call throws.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldCategoriesViewHolder_ViewBinding implements Unbinder {
  private BabyworldCategoriesViewHolder holder;

  @UiThread
  public BabyworldCategoriesViewHolder_ViewBinding(BabyworldCategoriesViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the layout lacks R.id.recycler_view or that view is not a RecyclerView.
    holder.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldCategoriesViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field is what makes a later call fail the null check.
    this.holder = null;

    holder.recyclerView = null;
  }
}
