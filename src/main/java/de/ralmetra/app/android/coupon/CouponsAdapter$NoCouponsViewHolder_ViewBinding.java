/*
 * Connects NoCouponsViewHolder's filter reset button. The constructor stores the required button
 * in filterResetButton and sends debounced clicks to onResetButtonClick. unbind clears the field
 * and the listener, and it throws IllegalStateException if called a second time.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponsAdapter$NoCouponsViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.NoCouponsViewHolder target;

  /**
   * The same view as filterResetButton, kept here so unbind can still detach the listener after
   * the holder's field is nulled.
   */
  private View resetView;

  @UiThread
  public CouponsAdapter$NoCouponsViewHolder_ViewBinding(
      final CouponsAdapter.NoCouponsViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.filter_reset_button, "field 'filterResetButton' and method 'onResetButtonClick'");
    target.filterResetButton = Utils.castView(view, R.id.filter_reset_button, "field 'filterResetButton'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponsAdapter.NoCouponsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterResetButton = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
