/*
 * Extends the base binding for ViewHolderCoupons, filling its recyclerView from the recycler_view
 * id after super has bound the title and arrow. Each level keeps its own target reference, so
 * unbind nulls the coupons one and clears recyclerView first. Only then does it call the base
 * unbind, which checks and clears its own reference.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionDetailAdapter$ViewHolderCoupons_ViewBinding extends PromotionDetailAdapter$ViewHolderBase_ViewBinding {
  private PromotionDetailAdapter.ViewHolderCoupons target;

  @UiThread
  public PromotionDetailAdapter$ViewHolderCoupons_ViewBinding(
      PromotionDetailAdapter.ViewHolderCoupons target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionDetailAdapter.ViewHolderCoupons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
