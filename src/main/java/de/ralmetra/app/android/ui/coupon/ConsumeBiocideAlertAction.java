package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.ViewModelKt;

import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ConsumeBiocideAlertAction implements Function0 {

  public final CouponDetailsView view;
  public final CouponDetailsViewModel.CouponDetails couponDetails;

  public ConsumeBiocideAlertAction(CouponDetailsView view, CouponDetailsViewModel.CouponDetails couponDetails) {
    this.view = view;
    this.couponDetails = couponDetails;
  }

  @Override
  public Object invoke() {
    // The dialog flag is reset first, so it is cleared even when no triggered data is present.
    view.dialogShown = false;
    BiocideAlertForAddToCartResultModel data =
        (BiocideAlertForAddToCartResultModel) StateEvent.Companion.getTriggeredData(couponDetails.biocideAlertEvent);
    // Only when triggered data exists are its product, amount and callback passed on to toggle the
    // coupon in the wallet.
    if (data != null) {
      CouponDetailsViewModel viewModel = view.viewModel;
      BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new CouponDetailsViewModel$consumeBiocideAlertEvent$1(viewModel, data, null), 3);
      viewModel.toggleCouponInWallet(data.productModel, data.amount, data.onFinished);
    }
    return Unit.INSTANCE;
  }
}
