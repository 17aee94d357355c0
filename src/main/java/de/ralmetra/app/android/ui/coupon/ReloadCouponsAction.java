package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.ViewModelKt;

import io.reactivex.functions.Action;

import kotlinx.coroutines.BuildersKt;

/**
 * Reloads coupons after clearing the retained order; SwitchRunnable variant 0 runs the same load
 * but keeps it.
 */
public final class ReloadCouponsAction implements Action {

  public final CouponsFragment fragment;

  public ReloadCouponsAction(CouponsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    CouponsFragment.Companion companion = CouponsFragment.companion;
    CouponsViewModel viewModel = fragment.getViewModel();
    viewModel.retainedOrder = null;
    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new CouponsViewModel$load$1(viewModel, false, null), 3);
  }
}
