/*
 * Looks up the toolbar and promotion list of a ReceiptPromotionActivity by id, stores them in the
 * activity's fields, and clears those fields on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root.
 */
package com.lorrilix.core.receipts.promotions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceiptPromotionActivity_ViewBinding implements Unbinder {
  private ReceiptPromotionActivity target;

  @UiThread
  public ReceiptPromotionActivity_ViewBinding(ReceiptPromotionActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptPromotionActivity_ViewBinding(ReceiptPromotionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.ap_toolbar, "field 'mToolbar'"), R.id.ap_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ap_promotion_rv, "field 'mRecyclerView'"), R.id.ap_promotion_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPromotionActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
