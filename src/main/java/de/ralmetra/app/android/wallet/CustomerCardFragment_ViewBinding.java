/*
 * Binds five views of the customer card fragment: active coupons, coupon text, loading view, QR
 * code image and wallet text. It also wires the scanning problems view's click to
 * onClickScanningProblems. unbind nulls the fields and removes that click listener, so it must
 * follow the constructor exactly once.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CustomerCardFragment_ViewBinding implements Unbinder {
  private CustomerCardFragment target;

  /**
   * Kept only so that unbind can remove the listener it was given.
   */
  private View viewScanningProblems;

  @UiThread
  public CustomerCardFragment_ViewBinding(final CustomerCardFragment target, View source) {
    this.target = target;

    View view;
    target.activeCoupons = Utils.findRequiredViewAsType(source, R.id.active_coupons, "field 'activeCoupons'", TextView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.walletYouHaveTextView = Utils.findRequiredViewAsType(source, R.id.wallet_you_have_text_view, "field 'walletYouHaveTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanning_problems, "method 'onClickScanningProblems'");
    viewScanningProblems = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onClickScanningProblems only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanningProblems();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeCoupons = null;
    target.couponText = null;
    target.loadingView = null;
    target.qrCode = null;
    target.walletYouHaveTextView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    viewScanningProblems.setOnClickListener(null);
    viewScanningProblems = null;
  }
}
