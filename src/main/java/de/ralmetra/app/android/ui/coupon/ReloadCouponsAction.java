package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.ViewModelKt;

import io.reactivex.functions.Action;

import kotlinx.coroutines.BuildersKt;

/**
 * Clears the retained order on the fragment's view model and then calls load with false.
 */
public final class ReloadCouponsAction implements Action {

  public final CouponsFragment fragment;

  public ReloadCouponsAction(CouponsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    CouponsFragment.Companion companion = CouponsFragment.Companion;
    CouponsViewModel viewModel = fragment.getViewModel();
    // Cleared before the load starts, so the load sees no retained order.
    viewModel.retainedOrder = null;
    // The compiled launch of CouponsViewModel.load's coroutine is the view model's own load.
    viewModel.load(false);
  }
}
