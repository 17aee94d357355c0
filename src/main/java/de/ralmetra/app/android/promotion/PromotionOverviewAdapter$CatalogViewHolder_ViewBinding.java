/*
 * Fills and clears a CatalogViewHolder's view fields. The constructor looks up the horizontal
 * catalog list and the single catalog card in the item view, and unbind nulls both fields and
 * drops the holder.
 */
package de.ralmetra.app.android.promotion;


import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionOverviewAdapter$CatalogViewHolder_ViewBinding implements Unbinder {
  private PromotionOverviewAdapter.CatalogViewHolder target;

  @UiThread
  public PromotionOverviewAdapter$CatalogViewHolder_ViewBinding(
      PromotionOverviewAdapter.CatalogViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the item layout, and castView throws when
    // the found view is not of the given class; both name the field in the message.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.blaetterkatalog_list_view, "field 'recyclerView'"), R.id.blaetterkatalog_list_view, "field 'recyclerView'", RecyclerView.class);
    target.singleCatalogView = Utils.castView(Utils.findRequiredView(source, R.id.single_blaetterkatalog_view, "field 'singleCatalogView'"), R.id.single_blaetterkatalog_view, "field 'singleCatalogView'", BlaetterkatalogCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOverviewAdapter.CatalogViewHolder target = this.target;
    // A second unbind is rejected because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.singleCatalogView = null;
  }
}
