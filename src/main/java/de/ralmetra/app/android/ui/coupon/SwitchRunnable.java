/*
 * Runs one of three jobs, chosen by the variant. Variant 0 launches the coupons view model's load
 * coroutine with false. Variant 1 hands a deferred update to the fragment. Any other value ends
 * text input on a search view.
 */
package de.ralmetra.app.android.ui.coupon;

import androidx.lifecycle.ViewModelKt;

import de.ralmetra.app.android.ui.view.RalmetraSearchView;

import kotlinx.coroutines.BuildersKt;

public final class SwitchRunnable implements Runnable {
  public final int variant;

  public final Object target;

  public SwitchRunnable(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0: {
        CouponsFragment fragment = (CouponsFragment) this.target;
        CouponsFragment.Companion companion = CouponsFragment.companion;

        CouponsViewModel viewModel = fragment.getViewModel();
        // Launched in the view model scope, so the load is cancelled when the view model is
        // cleared; unlike ReloadCouponsAction, this path does not clear the retained order first.
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new CouponsViewModel$load$1(viewModel, false, null), 3);
        return;
      }
      case 1:
        CouponsFragment.handleDeferredUpdate((CouponsFragment) this.target);
        return;
      default: {
        RalmetraSearchView searchView = (RalmetraSearchView) this.target;

        RalmetraSearchView.OnTextChangedListener listener = searchView.onTextChangedListener;
        if (listener != null) {
          // The listener is told that the change ended before input is finished, and a missing
          // listener does not stop input from finishing.
          listener.onTextChangeEnd();
        }

        searchView.queryInput.finishInput();
      }
    }}
}
