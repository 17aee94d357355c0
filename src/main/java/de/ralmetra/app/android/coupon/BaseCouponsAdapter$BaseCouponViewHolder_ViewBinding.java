/*
 * Wires a BaseCouponViewHolder to its item view: the constructor stores the views the holder uses
 * and attaches debounced click listeners that forward to onCouponClick and
 * onAddOrRemoveButtonClicked. It keeps its own references to the clicked views so unbind can
 * detach those listeners and then null every field it set.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BaseCouponsAdapter$BaseCouponViewHolder_ViewBinding implements Unbinder {
  private BaseCouponsAdapter.BaseCouponViewHolder target;

  private View couponView;

  private View addToWalletButton;

  @UiThread
  public BaseCouponsAdapter$BaseCouponViewHolder_ViewBinding(
      final BaseCouponsAdapter.BaseCouponViewHolder target, View source) {
    this.target = target;

    View view;
    // coupon_view is required: ButterKnife's findRequiredView throws when the layout lacks it, and
    // castView throws when it is not a BaseCouponListItemView.
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'couponView' and method 'onCouponClick'");
    target.couponView = Utils.castView(view, R.id.coupon_view, "field 'couponView'", BaseCouponListItemView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCouponClick();
      }
    });
    // The headers use plain findViewById, so layouts without them leave these fields null.
    target.expiredHeader = source.findViewById(R.id.expired_header);
    target.redeemedHeader = source.findViewById(R.id.redeemed_header);
    view = source.findViewById(R.id.add_to_wallet_button);
    if (view != null) {
      addToWalletButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onAddOrRemoveButtonClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCouponsAdapter.BaseCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponView = null;
    target.expiredHeader = null;
    target.redeemedHeader = null;

    couponView.setOnClickListener(null);
    couponView = null;
    // Released only when the constructor found the optional button.
    if (addToWalletButton != null) {
      addToWalletButton.setOnClickListener(null);
      addToWalletButton = null;
    }
  }
}
