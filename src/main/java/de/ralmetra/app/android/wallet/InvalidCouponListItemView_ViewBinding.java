/*
 * ButterKnife binding for InvalidCouponListItemView, layered on the CouponListItemView binding.
 * The coupon container and the validity label are required. The add-to-wallet button is looked up
 * with plain findViewById and may be missing without an error. unbind clears these three fields
 * and then lets the parent clear its own.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponListItemView_ViewBinding;

public class InvalidCouponListItemView_ViewBinding extends CouponListItemView_ViewBinding {
  private InvalidCouponListItemView target;

  @UiThread
  public InvalidCouponListItemView_ViewBinding(InvalidCouponListItemView target, View source) {
    super(target, source);

    this.target = target;

    target.couponContainer = Utils.findRequiredView(source, R.id.coupon_container, "field 'couponContainer'");
    target.validityLabel = Utils.findRequiredView(source, R.id.validity_label, "field 'validityLabel'");
    // castView on a null view yields null, so a layout without the button leaves walletButton null
    // instead of failing.
    target.walletButton = Utils.castView(source.findViewById(R.id.add_to_wallet_button), R.id.add_to_wallet_button, "field 'walletButton'", Button.class);
  }

  @Override
  public void unbind() {
    InvalidCouponListItemView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponContainer = null;
    target.validityLabel = null;
    target.walletButton = null;

    super.unbind();
  }
}
