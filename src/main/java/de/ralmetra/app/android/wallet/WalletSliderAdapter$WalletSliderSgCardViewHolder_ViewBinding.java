/*
 * Wires the holder's button view to payOnCashRegister through a debouncing click listener. The
 * button is kept so that unbind can remove the listener. unbind clears target and the button, and
 * a second call throws.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class WalletSliderAdapter$WalletSliderSgCardViewHolder_ViewBinding implements Unbinder {
  private WalletSliderAdapter.WalletSliderSgCardViewHolder target;

  private View view;

  @UiThread
  public WalletSliderAdapter$WalletSliderSgCardViewHolder_ViewBinding(
      final WalletSliderAdapter.WalletSliderSgCardViewHolder target, View source) {
    this.target = target;

    // This local shadows the field; the this.view assignment below stores the button for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'payOnCashRegister'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOnCashRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is the field itself, since no local copy is made.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
