/*
 * Fills ActivatedBaseCouponsFragment's coupon list and placeholder fields from the inflated layout
 * by id and nulls them on unbind.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ActivatedBaseCouponsFragment_ViewBinding implements Unbinder {
  private ActivatedBaseCouponsFragment target;

  @UiThread
  public ActivatedBaseCouponsFragment_ViewBinding(ActivatedBaseCouponsFragment target,
      View source) {
    this.target = target;

    target.couponsList = Utils.castView(Utils.findRequiredView(source, R.id.coupons_list, "field 'couponsList'"), R.id.coupons_list, "field 'couponsList'", RecyclerView.class);
    // The placeholder is kept as a plain View, so no cast is needed, while the list must be a
    // RecyclerView.
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivatedBaseCouponsFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsList = null;
    target.placeholderView = null;
  }
}
