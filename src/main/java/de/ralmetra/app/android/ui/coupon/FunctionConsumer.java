/*
 * Passes each emitted value unchanged to a coupon-details state updater.
 */
package de.ralmetra.app.android.ui.coupon;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
  public FunctionConsumer(CouponDetailsStateUpdater function) {
    this.function = function;
  }

  @Override
  public void accept(Object o) {
    CouponsFragment.Companion companion = CouponsFragment.Companion;
    function.invoke(o);
  }

  public final CouponDetailsStateUpdater function;
}
