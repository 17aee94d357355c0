/*
 * Connects BabyworldCouponViewHolder to its layout. The coupon item view is stored in the holder
 * and its clicks go to onCouponClicked. Clicks on the add-to-wallet button go to
 * onAddOrRemoveButtonClicked, and that button is not kept in any holder field. Both listeners are
 * debounced, and unbind detaches them and may run once only.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BabyworldCouponListItemView;

public class BabyworldCouponViewHolder_ViewBinding implements Unbinder {
  private BabyworldCouponViewHolder target;

  private View couponView;

  private View addToWalletButton;

  @UiThread
  public BabyworldCouponViewHolder_ViewBinding(final BabyworldCouponViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'babyworldCouponListItemView' and method 'onCouponClicked'");
    // castView throws if the coupon view is not a BabyworldCouponListItemView.
    target.babyworldCouponListItemView = Utils.castView(view, R.id.coupon_view, "field 'babyworldCouponListItemView'", BabyworldCouponListItemView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClicked();
      }
    });
    // The row layout must contain this button, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.add_to_wallet_button, "method 'onAddOrRemoveButtonClicked'");
    addToWalletButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOrRemoveButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before cleanup, so a second unbind throws.
    this.target = null;

    target.babyworldCouponListItemView = null;

    couponView.setOnClickListener(null);
    couponView = null;
    addToWalletButton.setOnClickListener(null);
    addToWalletButton = null;
  }
}
