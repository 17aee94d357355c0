/*
 * Clears the view's dialog-shown flag and, if the alert event in the coupon details carries
 * triggered data, hands that data to the view model to consume.
 */
package de.ralmetra.app.android.ui.coupon;

import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ConsumeBiocideAlertAction implements Function0<Unit> {

  public final CouponDetailsView view;
  public final CouponDetailsViewModel.CouponDetails couponDetails;

  public ConsumeBiocideAlertAction(CouponDetailsView view, CouponDetailsViewModel.CouponDetails couponDetails) {
    this.view = view;
    this.couponDetails = couponDetails;
  }

  @Override
  public Unit invoke() {
    // The flag is cleared first and without condition, so it resets even when no data is there to
    // consume.
    view.dialogShown = false;
    BiocideAlertForAddToCartResultModel data =
        StateEvent.Companion.getTriggeredData(couponDetails.getBiocideAlertEvent());
    // Only when triggered data exists is the alert confirmed and its product added with its
    // amount and callback.
    if (data != null) {
      view.getViewModel().consumeBiocideAlertEvent(data);
    }
    return Unit.INSTANCE;
  }
}
